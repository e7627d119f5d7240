// Stand-in for the ad SDK's internal reward video show call.
package com.fyber.fairbid;

public class t9_2 {
    public static void a(com.bytedance.sdk.openadsdk.TTRewardVideoAd ad, android.app.Activity activity) {
        ad.showRewardVideoAd(activity);
    }
}
