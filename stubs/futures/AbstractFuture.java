// Stand-in for the background-work library's future whose value field holds its result or its cancellation.
package futures;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractFuture implements concurrent.ObservableFuture {
    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    public static final class Cancellation {
        public final boolean wasInterrupted;

        public Cancellation(boolean wasInterrupted) {
            this.wasInterrupted = wasInterrupted;
        }
    }

    /** Sets the value once and runs the listeners; a later value is dropped. */
    protected boolean complete(Object result) {
        List<Runnable> toRun;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = result;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners run inline on the completing thread here, while the background-work library's
        // future runs each on the executor given with it.
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new Cancellation(mayInterruptIfRunning));
    }

    @Override
    public void addListener(Runnable listener) {
        synchronized (this) {
            if (value == null) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }
}
