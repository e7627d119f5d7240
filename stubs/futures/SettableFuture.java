// Stand-in for the background-work library's settable future.
package futures;

public final class SettableFuture extends AbstractFuture {
    /** Completes this future as the given one completes: with its value, or cancelled. */
    public boolean setFuture(final AbstractFuture future) {
        // This future stays unset until the given one completes, unlike the library's setFuture,
        // which counts it as set at once.
        if (value != null) {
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
