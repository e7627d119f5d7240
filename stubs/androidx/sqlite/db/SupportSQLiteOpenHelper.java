// Stand-in for the support library's SQLite open helper: a framework SQLiteOpenHelper driving a RoomOpenHelper callback.
package androidx.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public class SupportSQLiteOpenHelper extends SQLiteOpenHelper {
    public final RoomOpenHelper callback;

    public SupportSQLiteOpenHelper(Configuration config) {
        super(config.context, config.name, null, config.callback.delegate.version);
        this.callback = config.callback;
    }

    /** Opens the database, creating or upgrading it first when needed. */
    public void open() {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new FrameworkSQLiteDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The old and new versions are not passed on, while the library's framework helper hands
        // both to its callback's onUpgrade.
        callback.onUpgrade(new FrameworkSQLiteDatabase(db));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new FrameworkSQLiteDatabase(db));
    }

    /** What the helper opens: the file name and the callback. */
    public static class Configuration {
        public final Context context;
        public final String name;
        public final RoomOpenHelper callback;

        /**
         * useNoBackupDirectory is ignored, while the library places the file in the no-backup
         * directory when it is true.
         */
        public Configuration(Context context, String name, RoomOpenHelper callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /** Builds open helpers. */
    public static class Factory {
        public SupportSQLiteOpenHelper create(Configuration config) {
            return new SupportSQLiteOpenHelper(config);
        }
    }
}
