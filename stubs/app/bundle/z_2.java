// Stand-in for Room's open-helper callback: creates, upgrades, checks and validates through the delegate.
package app.bundle;

import android.database.Cursor;

public class z_2 {
    public final a_2 delegate;
    public final String identityHash;
    public final String legacyHash;

    public z_2(h_2 config, a_2 delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public void onCreate(h1.b_2 db) {
        delegate.a(db);
        delegate.c();
    }

    /** A new version drops the tables and creates them again. */
    public void onUpgrade(h1.b_2 db) {
        delegate.b(db);
        delegate.a(db);
    }

    /** Checks the stored identity hash and the schema, then tells the delegate. */
    public void onOpen(h1.b_2 db) {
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
        b_2 result = delegate.g(db);
        if (!result.valid) {
            throw new IllegalStateException(result.message);
        }
        delegate.d(db);
    }

    /** The schema delegate that the generated database class writes. */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        /** Creates the tables. */
        public abstract void a(h1.b_2 db);

        /** Drops the tables. */
        public abstract void b(h1.b_2 db);

        /** The tables were created. */
        public abstract void c();

        /** The database opened. */
        public abstract void d(h1.b_2 db);

        /** Before a migration. */
        public abstract void e();

        /** After a migration. */
        public abstract void f(h1.b_2 db);

        /** Compares the tables found with the expected ones. */
        public abstract b_2 g(h1.b_2 db);
    }

    /** The result of a schema validation. */
    public static class b_2 {
        public final boolean valid;
        public final String message;

        public b_2(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
