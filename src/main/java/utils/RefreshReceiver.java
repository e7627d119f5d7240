/*
 * Calls refresh on its Refreshable for every broadcast it receives, without looking at the
 * Intent's action or extras.
 */
package utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its screen to reload when a broadcast it is registered for arrives.
 */
public final class RefreshReceiver extends BroadcastReceiver {
    public final Refreshable refreshable;

    public RefreshReceiver(Refreshable refreshable) {
        this.refreshable = refreshable;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver gets no data, so the screen must reload its whole list from its source.
        refreshable.refresh();
    }
}
