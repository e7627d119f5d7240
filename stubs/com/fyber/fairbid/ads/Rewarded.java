// Stand-in for the ad SDK's rewarded ads, keeping what it is given.
package com.fyber.fairbid.ads;

public final class Rewarded {
    public static Integer lastValue;

    public static void c(Integer value) {
        lastValue = value;
    }
}
