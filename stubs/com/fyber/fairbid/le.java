// Stand-in for the ad SDK's internal interstitial show call.
package com.fyber.fairbid;

public class le {
    public static void a(com.verizon.ads.interstitialplacement.InterstitialAd ad, android.app.Activity activity) {
        ad.show(activity);
    }
}
