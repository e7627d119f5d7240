// Stand-in for the lock library's provider: the device's keyguard says whether the app is unlocked.
package lock;

import android.app.KeyguardManager;
import android.content.Context;

public final class LockProvider {

    public final LockChecker checker;

    public LockProvider(Context context) {
        checker = new LockChecker(context);
    }

    public static final class LockChecker {

        private final Context context;

        LockChecker(Context context) {
            this.context = context;
        }

        /** Unlocked unless the keyguard is showing; a state that cannot be read counts as locked. */
        public boolean isUnlocked() throws LockCheckException {
            KeyguardManager keyguard = context == null ? null
                    : (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguard == null) {
                throw new LockCheckException("no keyguard to ask", false);
            }
            return !keyguard.isKeyguardLocked();
        }
    }
}
