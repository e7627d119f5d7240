/*
 * Starts one FileObserver per messenger media folder in onCreate and stops them all in onDestroy.
 * Every event with a file name hands that file to FileCopier.copyNew with the folder's index,
 * which checks the file's kind and whether it was already copied.
 */
package io.wapp.warecovery.util;

import android.app.Service;
import android.content.Intent;
import android.os.FileObserver;
import android.os.IBinder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import utils.FileCopier;

/**
 * Watches the messenger's image, video and audio folders and copies each file that arrives into
 * the app's matching folder, so the copy stays when the messenger deletes its file.
 */
public class MediaObService extends Service {

    /** Held so that the observers live as long as the service. */
    public final List<FileObserver> observers = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        for (int i = 0; i < FileCopier.FOLDERS.length; i++) {
            // Copied into final locals so the anonymous observer can capture the index and folder
            // of its own loop pass.
            final int kind = i;
            final File folder = FileCopier.messengerFolder(i);
            // A file is whole once closed after writing or moved in. A copy made on its creation
            // is written over by the whole file on its close.
            FileObserver observer = new FileObserver(folder.getPath(),
                    FileObserver.CREATE | FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO) {
                @Override
                public void onEvent(int event, String path) {
                    // The event path is relative to the watched folder and can be null for events
                    // on the folder itself, which copy nothing.
                    if (path != null) {
                        FileCopier.copyNew(getApplicationContext(), kind, new File(folder, path));
                    }
                }
            };
            observer.startWatching();
            observers.add(observer);
        }
    }

    @Override
    public void onDestroy() {
        for (FileObserver observer : observers) {
            observer.stopWatching();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only, so bindService cannot connect to it.
        return null;
    }
}
