// Stand-in for the ad SDK's internal ad display holder.
package com.fyber.fairbid;

import com.fyber.fairbid.common.lifecycle.AdDisplay;

public class c1_2 {
    public AdDisplay display;

    public static void a(c1_2 target, AdDisplay display) {
        target.display = display;
    }
}
