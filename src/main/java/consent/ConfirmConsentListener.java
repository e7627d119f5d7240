/*
 * Handles the consent dialog's confirm button. A ticked box writes "notify_consent" to Home's
 * shared preferences, closes the dialog, then opens the system notification listener settings. An
 * unticked box only reveals the warning view.
 */
package consent;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import io.wapp.warecovery.ui.Home;

// Confirm button of the notification consent dialog: with the box ticked it stores the consent and
// opens the notification listener settings; unticked it shows the warning
public final class ConfirmConsentListener implements View.OnClickListener {
    public final int variant;
    public final Home home;
    public final CheckBox checkBox;
    public final TextView warning;
    public final Dialog dialog;

    public ConfirmConsentListener(Home home, CheckBox checkBox, TextView warning, Dialog dialog, int i) {
        this.variant = i;
        this.home = home;
        this.checkBox = checkBox;
        this.warning = warning;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (checkBox.isChecked()) {
            // The flag is written before leaving the dialog. apply() saves it in the background,
            // so the preference is set in memory even if the user never returns from settings.
            Home.prefs.edit().putBoolean("notify_consent", true).apply();
            dialog.dismiss();
            home.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } else {
            // The dialog stays open here, so the user can tick the box and press confirm again.
            warning.setVisibility(View.VISIBLE);
        }
    }
}
