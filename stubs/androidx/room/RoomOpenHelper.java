// Stand-in for Room's open-helper callback: creates, upgrades, checks and validates through the delegate.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomOpenHelper {
    public final Delegate delegate;
    public final String identityHash;
    public final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration config, Delegate delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        delegate.onCreate();
    }

    /** A new version drops the tables and creates them again. */
    public void onUpgrade(SupportSQLiteDatabase db) {
        // Always drops and recreates the tables, unlike Room, which runs matching migrations
        // first, drops only when destructive fallback is allowed, and otherwise throws.
        delegate.dropAllTables(db);
        delegate.createAllTables(db);
    }

    /** Checks the stored identity hash and the schema, then tells the delegate. */
    public void onOpen(SupportSQLiteDatabase db) {
        String found = null;
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = ? AND name = ?",
                "table", "room_master_table")) {
            if (c.moveToFirst()) {
                try (Cursor h = db.query("SELECT identity_hash FROM room_master_table WHERE id = ?", "42")) {
                    found = h.moveToFirst() ? h.getString(0) : null;
                }
                if (!identityHash.equals(found) && !legacyHash.equals(found)) {
                    throw new IllegalStateException("The database schema changed without a new version: identity "
                            + found + ", expected " + identityHash);
                }
            }
        }
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.valid) {
            throw new IllegalStateException(result.message);
        }
        delegate.onOpen(db);
    }

    /** The schema delegate that the generated database class writes. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        /** Creates the tables. */
        public abstract void createAllTables(SupportSQLiteDatabase db);

        /** Drops the tables. */
        public abstract void dropAllTables(SupportSQLiteDatabase db);

        /** The tables were created. */
        public abstract void onCreate();

        /** The database opened. */
        public abstract void onOpen(SupportSQLiteDatabase db);

        /** After a migration. */
        public abstract void onPostMigrate();

        /** Before a migration. */
        public abstract void onPreMigrate(SupportSQLiteDatabase db);

        /** Compares the tables found with the expected ones. */
        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    /** The result of a schema validation. */
    public static class ValidationResult {
        public final boolean valid;
        public final String message;

        public ValidationResult(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
