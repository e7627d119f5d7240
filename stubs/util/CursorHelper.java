// Stand-in for Room's cursor utilities: the index of a named column.
package util;

import android.database.Cursor;

public final class CursorHelper {
    private CursorHelper() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Has no backtick-quoted fallback, unlike Room.
        return cursor.getColumnIndexOrThrow(name);
    }
}
