// Stand-in for the ad SDK's start-up entry: b(appId).d(activity) starts the SDK, whose stand-in ads need no set-up.
package com.fyber;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    public static a_2 b(String appId) {
        return new a_2();
    }

    public void d(Activity activity) {
    }
}
