// Stand-in for the ad SDK's mediation start listener.
package com.fyber.fairbid.ads.mediation;

public interface MediationStartedListener {
    void onNetworkStarted(com.fyber.fairbid.mediation.abstr.NetworkAdapter adapter);
}
