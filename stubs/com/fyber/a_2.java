// Stand-in for the ad SDK's start-up entry: b(appId) gives a starter whose d(activity) starts the SDK.
package com.fyber;

import android.app.Activity;

public final class a_2 {
    /** The app id the SDK was started with, null until started. */
    public static String startedAppId;

    private final String appId;

    private a_2(String appId) {
        this.appId = appId;
    }

    public static a_2 b(String appId) {
        return new a_2(appId);
    }

    public void d(Activity activity) {
        startedAppId = appId;
    }
}
