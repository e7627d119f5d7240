// Stand-in for the support library's fragment transaction: a framework FragmentTransaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class a_2 {

    private final FragmentManager manager;
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.a.beginTransaction();
    }

    /** Puts the fragment into the container, replacing what it held. */
    public a_2 d(int containerId, android.app.Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** Commits and runs the transaction. */
    public int f() {
        int id = transaction.commit();
        manager.a.executePendingTransactions();
        return id;
    }
}
