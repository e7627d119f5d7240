// Stand-in for a mediated ad network's interstitial ad.
package com.verizon.ads.interstitialplacement;

public interface InterstitialAd {
    void show(android.content.Context context);
}
