package utils;

import helpers.VersionCheck;

// Where the media screens find the app's folders
public final class StorageUtils {

    /** Whether the app's folders are under the public folders: the answer Home makes them by. */
    public static boolean usePublicDirectory() {
        return VersionCheck.isScopedStorage();
    }
}
