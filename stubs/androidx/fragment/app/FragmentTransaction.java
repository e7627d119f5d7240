// Stand-in for the support library's fragment transaction: a framework FragmentTransaction.
package androidx.fragment.app;

public class FragmentTransaction {

    private final FragmentManager manager;
    private final android.app.FragmentTransaction transaction;

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.frameworkManager.beginTransaction();
    }

    /** Puts the fragment into the container, replacing what it held. */
    public FragmentTransaction replace(int containerId, android.app.Fragment fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** Commits and runs the transaction. */
    public int commit() {
        int id = transaction.commit();
        // Runs at once, unlike the library's commit, which only schedules the transaction.
        manager.frameworkManager.executePendingTransactions();
        return id;
    }
}
