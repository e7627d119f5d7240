// Stand-in for the ad SDK's banner: puts a plain "Ad" view into the options' container.
package com.fyber.fairbid.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fyber.fairbid.ads.banner.BannerOptions;

public final class Banner {
    private Banner() {
    }

    public static void show(String placementId, BannerOptions options, Activity activity) {
        FrameLayout container = options.container;
        // With no container this stub shows nothing, while FairBid itself places the banner at the
        // screen's bottom.
        if (container == null) {
            return;
        }
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.LTGRAY);
        container.removeAllViews();
        container.addView(ad, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }
}
