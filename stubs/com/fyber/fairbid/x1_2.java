// Stand-in for the ad SDK's internal network state holder.
package com.fyber.fairbid;

public class x1_2 {
    public n_2.a_2 state;

    public static void e(x1_2 target, n_2.a_2 state) {
        target.state = state;
    }
}
