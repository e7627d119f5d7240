// Stand-in for the support library's FragmentManager: wraps the activity's framework FragmentManager.
package androidx.fragment.app;

public class FragmentManager {

    /** The wrapped framework manager. */
    public final android.app.FragmentManager frameworkManager;

    public FragmentManager(android.app.FragmentManager frameworkManager) {
        this.frameworkManager = frameworkManager;
    }

    /** Finds a fragment by its tag, or null. */
    public android.app.Fragment findFragmentByTag(String tag) {
        return frameworkManager.findFragmentByTag(tag);
    }

    /** Whether the state has been saved, after which transactions may not be committed (known from API 26). */
    public boolean isStateSaved() {
        // Below 26 always false; the library tracks this on every level.
        return android.os.Build.VERSION.SDK_INT >= 26 && frameworkManager.isStateSaved();
    }
}
