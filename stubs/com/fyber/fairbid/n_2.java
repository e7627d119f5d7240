// Stand-in for the ad SDK's internal network state.
package com.fyber.fairbid;

public class n_2 {
    public static class a_2 {
    }
}
