/*
 * Click listener that opens the system notification-listener settings screen from Home and then
 * dismisses the dialog it was given.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import io.wapp.warecovery.ui.Home;

public final class NotificationSettingsListener implements View.OnClickListener {
    public final Home home;
    public final Dialog dialog;

    public NotificationSettingsListener(Home home, Dialog dialog) {
        this.home = home;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The settings activity is started before the dialog is dismissed, and both run on every
        // click.
        home.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        dialog.dismiss();
    }
}
