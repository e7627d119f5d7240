// Stand-in for the ad SDK's start-up entry: configureForAppId(appId).start(activity) starts the SDK, whose stand-in ads need no set-up.
package com.fyber;

import android.app.Activity;

public final class FairBid {
    private FairBid() {
    }

    public static FairBid configureForAppId(String appId) {
        return new FairBid();
    }

    public void start(Activity activity) {
    }
}
