/*
 * Click listener that dismisses the dialog it was given, whichever view was clicked; the stored
 * int does not affect onClick.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogListener implements View.OnClickListener {
    public final int variant;
    public final Dialog dialog;

    public CloseDialogListener(Dialog dialog, int i) {
        this.variant = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    } // onClick
}
