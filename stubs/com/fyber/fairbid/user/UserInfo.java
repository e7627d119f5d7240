// Stand-in for the ad SDK's user info: keeps the GDPR consent the app hands to the ads.
package com.fyber.fairbid.user;

import android.content.Context;

public final class UserInfo {
    /** The last consent handed over, null until one is. */
    public static Boolean gdprConsent;

    private UserInfo() {
    }

    public static void setGdprConsent(boolean consent, Context context) {
        // The context goes unused and the flag is only kept in this field, while FairBid's SDK
        // also hands consent on to its mediated networks.
        gdprConsent = consent;
    }
}
