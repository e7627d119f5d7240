// Stand-in for a mediated ad network's full-screen video ad.
package com.bytedance.sdk.openadsdk;

public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(android.app.Activity activity);
}
