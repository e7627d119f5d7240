// Stand-in for the background-work library's foreground step of a work run.
package work;

/**
 * Not runnable, unlike WorkManager's.
 */
public final class ForegroundRunnable {
    public final futures.SettableFuture future = new futures.SettableFuture();
    public final ListenableWorker worker;

    public ForegroundRunnable(ListenableWorker worker) {
        this.worker = worker;
    }
}
