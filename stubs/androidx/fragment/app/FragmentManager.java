// Stand-in for the support library's FragmentManager: wraps the activity's framework FragmentManager.
package androidx.fragment.app;

public class FragmentManager {

    /** The wrapped framework manager. */
    public final android.app.FragmentManager a;

    public FragmentManager(android.app.FragmentManager a) {
        this.a = a;
    }

    /** Finds a fragment by its tag, or null. */
    public android.app.Fragment I(String tag) {
        return a.findFragmentByTag(tag);
    }

    /** Whether the state has been saved, after which transactions may not be committed (known from API 26). */
    public boolean S() {
        return android.os.Build.VERSION.SDK_INT >= 26 && a.isStateSaved();
    }
}
