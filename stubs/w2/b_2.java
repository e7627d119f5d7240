// Stand-in for the lock library's provider: the device's keyguard says whether the app is unlocked.
package w2;

import android.app.KeyguardManager;
import android.content.Context;

public final class b_2 {

    public final a_2 a;

    public b_2(Context context) {
        a = new a_2(context);
    }

    public static final class a_2 {

        private final Context context;

        a_2(Context context) {
            this.context = context;
        }

        /** Unlocked unless the keyguard is showing; a state that cannot be read counts as locked. */
        public boolean c() throws d_2 {
            KeyguardManager keyguard = context == null ? null
                    : (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguard == null) {
                throw new d_2("no keyguard to ask", false);
            }
            return !keyguard.isKeyguardLocked();
        }
    }
}
