// Stand-in for the ad SDK's internal mediation start call.
package com.fyber.fairbid;

public class a7_2 {
    public static void a(com.fyber.fairbid.ads.mediation.MediationStartedListener listener,
            com.fyber.fairbid.mediation.abstr.NetworkAdapter adapter) {
        listener.onNetworkStarted(adapter);
    }
}
