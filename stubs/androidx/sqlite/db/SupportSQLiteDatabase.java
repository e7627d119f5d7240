// Stand-in for the support library's SQLite database: reads with bound values.
package androidx.sqlite.db;

import android.database.Cursor;

public interface SupportSQLiteDatabase {
    /** Runs a query whose ? placeholders take args in order. */
    Cursor query(String sql, String... args);
}
