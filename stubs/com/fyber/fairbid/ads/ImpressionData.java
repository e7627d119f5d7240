// Stand-in for the ad SDK's impression data: which placement an interstitial event is about.
package com.fyber.fairbid.ads;

public final class ImpressionData {
    public final String placementId;

    public ImpressionData(String placementId) {
        this.placementId = placementId;
    }
}
