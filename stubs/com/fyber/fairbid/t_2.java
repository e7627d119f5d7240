// Stand-in for the ad SDK's internal request holder.
package com.fyber.fairbid;

public class t_2 {
    public com.google.android.gms.ads.AdRequest.Builder builder;

    public static void b(t_2 target, com.google.android.gms.ads.AdRequest.Builder builder) {
        target.builder = builder;
    }
}
