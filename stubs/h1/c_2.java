// Stand-in for the support library's SQLite open helper: a framework SQLiteOpenHelper driving a z_2 callback.
package h1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.bundle.z_2;

public class c_2 extends SQLiteOpenHelper {
    public final z_2 callback;

    public c_2(b_2 config) {
        super(config.context, config.name, null, config.callback.delegate.version);
        this.callback = config.callback;
    }

    /** Opens the database, creating or upgrading it first when needed. */
    public void open() {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new i1.a_2(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(new i1.a_2(db));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new i1.a_2(db));
    }

    /** What the helper opens: the file name and the callback. */
    public static class b_2 {
        public final Context context;
        public final String name;
        public final z_2 callback;

        public b_2(Context context, String name, z_2 callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /** Builds open helpers. */
    public static class c_3 {
        public c_2 a(b_2 config) {
            return new c_2(config);
        }
    }
}
