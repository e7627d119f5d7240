/*
 * Keeps the interstitial placement stocked for SplashScreen, which registers this listener after
 * starting FairBid for non-premium users. Each show or failed show triggers a new request for the
 * same placement. Every other callback is left empty.
 */
package io.wapp.warecovery.ui;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public final class SplashScreenInterstitialListener implements InterstitialListener {
    @Override public void onShow(String placementId, ImpressionData impressionData) {
        Interstitial.request("722943");
    }

    @Override public void onRequestStart(String placementId) {
    }

    @Override public void onAvailable(String placementId) {
    }

    @Override public void onUnavailable(String placementId) {
    }

    @Override public void onShowFailure(String placementId, ImpressionData impressionData) {
        Interstitial.request("722943");
    }

    @Override public void onClick(String placementId) {
    }

    @Override public void onHide(String placementId) {
    }
}
