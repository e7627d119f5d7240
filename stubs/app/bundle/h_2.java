// Stand-in for Room's database configuration: the helper factory, the context and the file name.
package app.bundle;

import android.content.Context;

public class h_2 {
    public final h1.c_2.c_3 a;
    public final Context b;
    public final String c;

    public h_2(h1.c_2.c_3 factory, Context context, String name) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
