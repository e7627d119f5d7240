package app.ui.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import io.wapp.warecovery.ui.Home;

import java.util.Objects;

public final class NotificationSettingsListener implements View.OnClickListener {
    public final Home home;
    public final Dialog dialog;

    public NotificationSettingsListener(Home home, Dialog dialog) {
        this.home = home;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.home;
        Dialog dialog = this.dialog;
        SharedPreferences sharedPreferences = Home.prefs;
        Objects.requireNonNull(context);
        context.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        dialog.dismiss();
    }
}
