// Stand-in for the ad SDK's internal network result holder.
package com.fyber.fairbid;

public class v8_2 {
    public u8_2 result;

    public static void c(v8_2 target, u8_2 result) {
        target.result = result;
    }
}
