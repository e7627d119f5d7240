package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.DocumentsContract;
import android.view.View;

import permission.PermissionHelper;

import io.wapp.warecovery.ui.Home;

import java.util.Objects;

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
        Home home = this.home;
        Dialog dialog = this.dialog;
        SharedPreferences sharedPreferences = Home.prefs;
        Intent intent;
        switch (action) {
            case 0:
                Objects.requireNonNull(home);
                dialog.dismiss();
                // Open document tree
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, home.initialUri);
                home.startActivityForResult(intent, home.safRequestCode);
                break;

            // Close the Home screen
            case 1:
                Objects.requireNonNull(home);
                dialog.dismiss();
                home.finish();
                break;

            default:
                Objects.requireNonNull(home);
                dialog.dismiss();

               // Prompt the user for the perms
                PermissionHelper.requestPermissions(home, home.storagePermissions,
                        home.storagePermissionRequestCode);
                break;
        }
    }
}
