/*
 * Keeps the Chat screen's interstitial placement stocked. After an ad is shown, or fails to show,
 * it requests the same placement again so a later back press can find one available. Every other
 * callback is left empty.
 */
package io.wapp.warecovery.ui;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public final class ChatInterstitialListener implements InterstitialListener {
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
