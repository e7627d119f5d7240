// Stand-in for the lock library's initialiser: sets up the provider w2.e_2.b.a on the application's context.
package y2;

import android.content.Context;

public final class a_2 {

    public a_2() {
        Context context;
        try {
            context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            context = null;
        }
        w2.e_2.b.a = new w2.b_2(context);
    }
}
