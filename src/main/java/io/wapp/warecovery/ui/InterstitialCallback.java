/*
 * Interstitial listener that keeps a placement loaded by requesting it again after every show or
 * failed show. All its other callbacks do nothing.
 */
package io.wapp.warecovery.ui;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;

public final class InterstitialCallback implements InterstitialListener {
    @Override
    public final void onAvailable(String str) {
    }

    @Override
    public final void onUnavailable(String str) {
    }

    @Override
    public final void onRequestStart(String str) {
    }

    @Override
    public final void onShow(String str, ImpressionData impressiondata) {
        // preloads the next interstitial
        Interstitial.request("YOUR_INTERSTITIAL_PLACEMENT_ID");
    }

    /**
     * A failed show requests again too, so the next tap can still find an ad.
     */
    @Override
    public final void onShowFailure(String str, ImpressionData impressiondata) {
        Interstitial.request("YOUR_INTERSTITIAL_PLACEMENT_ID");
    }

    @Override
    public final void onClick(String str) {
    }

    @Override
    public final void onHide(String str) {
    }
}
