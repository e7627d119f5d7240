// Stand-in for the support library's SQLite database: reads with bound values.
package h1;

import android.database.Cursor;

public interface b_2 {
    /** Runs a query whose ? placeholders take args in order. */
    Cursor query(String sql, String... args);
}
