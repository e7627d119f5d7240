// Stand-in for a mediated ad network's reward video ad.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
    void showRewardVideoAd(android.app.Activity activity);
}
