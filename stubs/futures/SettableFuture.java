// Stand-in for the background-work library's settable future.
package futures;

public final class SettableFuture<V> extends AbstractFuture<V> {
    public boolean set(V result) {
        return complete(result == null ? NULL : result);
    }

    /** Completes this future as the given one completes: with its value, or cancelled. */
    public boolean setFuture(final AbstractFuture<? extends V> future) {
        if (isDone()) {
            return false;
        }
        future.addListener(new Runnable() {
            @Override
            public void run() {
                complete(future.value);
            }
        });
        return true;
    }
}
