// Stand-in for the ad SDK's internal time check.
package com.fyber.fairbid;

public final class h0_2 {
    /** Whether the given time, in milliseconds, has already passed. */
    public static boolean a(Long timeMs) {
        return timeMs <= System.currentTimeMillis();
    }
}
