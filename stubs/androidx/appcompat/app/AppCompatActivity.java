// Stand-in for the support library's activity base: a framework Activity with action bar and fragment manager accessors.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {

    private FragmentManager fragments;

    /** Action bar access; never null, and its setters do nothing when the theme has no bar. */
    public Bar getSupportActionBar() {
        // Unlike the support library, which returns null when there is no bar, this always gives a
        // wrapper.
        return new Bar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManager(getFragmentManager());
        }
        return fragments;
    }

    /** Wraps the framework action bar (which may be null). */
    public static final class Bar {
        public final ActionBar bar;

        public Bar(ActionBar bar) {
            this.bar = bar;
        }

        /** Sets the title from a string resource. */
        public void setTitle(int resId) {
            if (bar != null) {
                bar.setTitle(resId);
            }
        }
    }
}
