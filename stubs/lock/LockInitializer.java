// Stand-in for the lock library's initialiser: sets up the provider LockRegistry.Holder.provider on the application's context.
package lock;

import android.content.Context;

public final class LockInitializer {

    public LockInitializer() {
        Context context;
        try {
            context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            context = null;
        }
        LockRegistry.Holder.provider = new LockProvider(context);
    }
}
