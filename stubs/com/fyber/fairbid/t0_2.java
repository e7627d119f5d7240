// Stand-in for the ad SDK's internal ad unit holder.
package com.fyber.fairbid;

public class t0_2 {
    public o0_2 o0;

    public static void a(o0_2 target, t0_2 holder) {
        target.t0 = holder;
    }

    public static void a(t0_2 target, o0_2 unit) {
        target.o0 = unit;
    }
}
