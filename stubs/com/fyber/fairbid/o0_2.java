// Stand-in for the ad SDK's internal ad unit.
package com.fyber.fairbid;

public class o0_2 {
    public t0_2 t0;
}
