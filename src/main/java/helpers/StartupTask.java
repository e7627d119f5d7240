/*
 * In the background, walks each messenger media folder and sends every file to FileCopier.copyNew.
 * Files already present with the same name and size are skipped there, so repeated runs copy only
 * what is new or changed.
 */
package helpers;

import android.content.Context;
import android.os.AsyncTask;

import io.wapp.warecovery.ui.Home;

import java.io.File;

import utils.FileCopier;

// The pass at start: copies the messenger's files that the app's folders do not hold yet, as the
// service only sees files that arrive while it runs
public final class StartupTask extends AsyncTask<Void, Void, Void> {
    public final Context context;

    public StartupTask(Home home) {
        // Only the application context is kept, so a long copy does not hold Home.
        this.context = home.getApplicationContext();
    }

    @Override
    public final Void doInBackground(Void... params) {
        for (int i = 0; i < FileCopier.FOLDERS.length; i++) {
            File[] files = FileCopier.messengerFolder(i).listFiles();
            // listFiles returns null when the folder is missing or unreadable, and that kind is
            // then skipped.
            if (files != null) {
                for (File file : files) {
                    FileCopier.copyNew(context, i, file);
                }
            }
        }
        return null;
    }
}
