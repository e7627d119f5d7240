/*
 * Reports whether the device runs the scoped storage model, which decides where FileCopier looks
 * and writes.
 */
package helpers;

import android.os.Build;

// Which storage model the device runs
public final class VersionCheck {

    /**
     * True from Android 11 on: the messenger keeps its media under Android/media, and the app's
     * folders go under the public DCIM and Music folders.
     */
    public static boolean isScopedStorage() {
        // Build.VERSION_CODES.R is API level 30, so every later level also counts as scoped.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
