// Stand-in for the background-work library's worker.
package work;

public class ListenableWorker {
    public final futures.SettableFuture foregroundInfo = new futures.SettableFuture();

    public futures.AbstractFuture getForegroundInfoAsync() {
        // Never completed here; WorkManager's default fails.
        return foregroundInfo;
    }
}
