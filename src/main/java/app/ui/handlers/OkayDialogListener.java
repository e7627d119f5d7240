/*
 * Click listener for an okay button that dismisses its dialog; the stored int is not read in
 * onClick.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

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
        dialog.dismiss();
    }
}
