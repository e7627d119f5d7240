// Stand-in for the ad SDK's interstitials: a request makes the placement available, show() puts up a plain full-screen "Ad".
package com.fyber.fairbid.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

import java.util.HashSet;
import java.util.Set;

public final class Interstitial {
    private static final Set<String> available = new HashSet<>();
    private static InterstitialListener listener;

    private Interstitial() {
    }

    /** A setting handed on by the app's dispatcher; the stand-in has no use for it. */
    public static void a(Integer value) {
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    /**
     * Here the placement is ready at once, and onRequestStart and onAvailable both run inside this
     * call; the SDK fetches an ad over the network and reports later, and this stub never calls
     * onUnavailable or onClick.
     */
    public static void request(String placementId) {
        if (listener != null) {
            listener.onRequestStart(placementId);
        }
        available.add(placementId);
        if (listener != null) {
            listener.onAvailable(placementId);
        }
    }

    public static boolean isAvailable(String placementId) {
        return available.contains(placementId);
    }

    /** Shows an available placement once; the listener hears onShow, or onShowFailure when none is ready. */
    public static void show(final String placementId, Activity activity) {
        final InterstitialListener current = listener;
        ImpressionData data = new ImpressionData();
        if (!available.remove(placementId)) {
            if (current != null) {
                current.onShowFailure(placementId, data);
            }
            return;
        }
        Dialog ad = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setId(android.R.id.text1);
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.DKGRAY);
        text.setTextColor(Color.WHITE);
        text.setOnClickListener(v -> ad.dismiss());
        ad.setContentView(text);
        ad.setOnDismissListener(d -> {
            if (current != null) {
                current.onHide(placementId);
            }
        });
        ad.show();
        if (current != null) {
            current.onShow(placementId, data);
        }
    }
}
