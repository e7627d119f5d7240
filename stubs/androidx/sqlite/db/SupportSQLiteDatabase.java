// Stand-in for the support library's SQLite database: runs statements and reads with bound values.
package androidx.sqlite.db;

import android.database.Cursor;

public interface SupportSQLiteDatabase {
    /** Runs one statement. */
    void execSQL(String sql);

    /** Runs one statement whose ? placeholders take args in order. */
    void execSQL(String sql, Object... args);

    /** Runs a query whose ? placeholders take args in order. */
    Cursor query(String sql, String... args);
}
