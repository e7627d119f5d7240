// Stand-in for the ad SDK's internal full-screen video show call.
package com.fyber.fairbid;

public class s9_2 {
    public static void a(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd ad, android.app.Activity activity) {
        ad.showFullScreenVideoAd(activity);
    }
}
