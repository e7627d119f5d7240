// Stand-in for the ad SDK's internal network adapter.
package com.fyber.fairbid.mediation.abstr;

public class NetworkAdapter {
}
