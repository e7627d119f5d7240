// Stand-in for the ad SDK's banner options: the container a banner is placed in.
package com.fyber.fairbid.ads.banner;

import android.widget.FrameLayout;

public final class BannerOptions {
    public FrameLayout container;

    public BannerOptions placeInContainer(FrameLayout container) {
        this.container = container;
        return this;
    }
}
