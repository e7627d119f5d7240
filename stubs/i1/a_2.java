// Stand-in for the support library's framework database wrapper: an android.database.sqlite.SQLiteDatabase.
package i1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class a_2 implements h1.b_2 {
    public final SQLiteDatabase db;

    public a_2(SQLiteDatabase db) {
        this.db = db;
    }

    /** Runs one statement. */
    public void o(String sql) {
        db.execSQL(sql);
    }

    /** Runs one statement whose ? placeholders take args in order. */
    public void o(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    @Override
    public Cursor query(String sql, String... args) {
        return db.rawQuery(sql, args);
    }
}
