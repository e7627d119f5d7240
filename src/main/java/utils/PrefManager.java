/*
 * Opens the private SharedPreferences file named by the app_name string and keeps one Editor for
 * it.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

import io.wapp.warecovery.R;

/**
 * The app's preferences file (named after the app) and its editor.
 */
public class PrefManager {

    public final SharedPreferences pref;
    public final SharedPreferences.Editor editor;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        // A single editor is shared by all users of this object. Edits stay pending until someone
        // calls apply or commit on it.
        editor = pref.edit();
    }
}
