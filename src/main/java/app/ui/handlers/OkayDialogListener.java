package app.ui.handlers;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import io.wapp.warecovery.ui.Home;

// Listener for the okay button

public final class OkayDialogListener implements View.OnClickListener {
    public final int variant;
    public final Dialog dialog;

    public OkayDialogListener(Dialog dialog, int i) {
        this.variant = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        SharedPreferences sharedPreferences = Home.prefs;
        dialog.dismiss();
    }
}
