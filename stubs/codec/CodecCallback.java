// Stand-in for the media player library's asynchronous codec callback.
package codec;

public class CodecCallback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException error;

    public void setError(IllegalStateException e) {
        error = e;
    }

    public void clearPending() {
    }
}
