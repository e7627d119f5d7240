// Stand-in for the background-work library's worker runner.
package execution;

public final class WorkerRunner {
    public final futures.SettableFuture future = new futures.SettableFuture();
}
