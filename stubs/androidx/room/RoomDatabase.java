// Stand-in for Room's database base: opens the helper built by createOpenHelper(config) and runs queries on it.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

import query.SqlStatement;

public abstract class RoomDatabase {
    /** The open database, set by the delegate's onOpen when the helper opens it. */
    public volatile SupportSQLiteDatabase mDatabase;
    /** Callbacks told when the database opens; none unless a caller adds them. */
    public List<Callback> mCallbacks;

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    public abstract InvalidationTracker createInvalidationTracker();

    /** Builds the open helper from config and opens it: create or upgrade, check, then onOpen. */
    public void open(DatabaseConfiguration config) {
        // Opens the database at once, while Room's own init only builds the helper and opens the
        // database lazily on first use.
        createOpenHelper(config).open();
    }

    /** Runs when the database has opened; no table observers are registered in this stand-in. */
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    }

    /** No suspending (coroutine) transactions exist here, so there is nothing to assert. */
    public void assertNotSuspendingTransaction() {
    }

    public Cursor query(SqlStatement statement) {
        return mDatabase.query(statement.sql, statement.args);
    }

    /** A database callback; onOpen(db) runs each time the database opens. */
    public interface Callback {
        void onOpen(SupportSQLiteDatabase db);
    }
}
