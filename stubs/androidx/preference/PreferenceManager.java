// Stand-in for the preference library's manager: names the default shared preferences file.
package androidx.preference;

import android.content.Context;

public class PreferenceManager {

    /** The default preferences file name of this package. */
    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
