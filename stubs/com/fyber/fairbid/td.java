// Stand-in for the ad SDK's internal placement display holder.
package com.fyber.fairbid;

import com.fyber.fairbid.common.lifecycle.AdDisplay;

public class td {
    public AdDisplay display;
    public pd placement;

    public static void a(td target, AdDisplay display) {
        target.display = display;
    }

    public static void a(td target, pd placement) {
        target.placement = placement;
    }
}
