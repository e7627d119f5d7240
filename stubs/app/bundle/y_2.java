// Stand-in for Room's database base: opens the helper built by e(config) and runs queries on it.
package app.bundle;

import android.database.Cursor;

import java.util.List;

import query.SqlStatement;

public abstract class y_2 {
    /** The open database, set by the delegate's d when the helper opens it. */
    public volatile h1.b_2 a;
    /** Callbacks told when the database opens; none unless a caller adds them. */
    public List<b_2> f;

    public abstract h1.c_2 e(h_2 config);

    public abstract o_2 d();

    /** Builds the open helper from config and opens it: create or upgrade, check, then d. */
    public void open(h_2 config) {
        e(config).open();
    }

    /** Runs when the database has opened; no table observers are registered in this stand-in. */
    public void l(h1.b_2 db) {
    }

    /** No suspending (coroutine) transactions exist here, so there is nothing to assert. */
    public void assertNotSuspendingTransaction() {
    }

    public Cursor query(SqlStatement statement) {
        return a.query(statement.sql, statement.args);
    }

    /** A database callback; a(db) runs each time the database opens. */
    public interface b_2 {
        void a(h1.b_2 db);
    }
}
