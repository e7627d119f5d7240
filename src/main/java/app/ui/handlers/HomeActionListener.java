/*
 * Click listener for a Home dialog: it always dismisses the dialog first and then, depending on
 * the action code, opens the document-tree picker, finishes Home or requests storage permissions.
 * Results come back to Home under the request codes it exposes.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.core.app.ActivityCompat;

import io.wapp.warecovery.ui.Home;

// Dialog button listener in Home: opens the folder picker, closes the screen or requests permissions
public final class HomeActionListener implements View.OnClickListener {
    public final int action;
    public final Home home;
    public final Dialog dialog;

    public HomeActionListener (Home home, Dialog dialog, int i) {
        this.action = i;
        this.home = home;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        // Only 0 and 1 have their own branches; any other value, such as 2 or -1, falls to the
        // permission request.
        switch (action) {
            case 0:
                dialog.dismiss();
                // Open document tree
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                // Starts the picker at Home's initialUri. The pick returns to Home's
                // activity-result callback with home.safRequestCode.
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, home.initialUri);
                home.startActivityForResult(intent, home.safRequestCode);
                break;

            // Close the Home screen
            case 1:
                dialog.dismiss();
                home.finish();
                break;

            default:
                dialog.dismiss();

               // Prompt the user for the perms
                ActivityCompat.requestPermissions(home, home.storagePermissions,
                        home.storagePermissionRequestCode);
                break;
        }
    }
}
