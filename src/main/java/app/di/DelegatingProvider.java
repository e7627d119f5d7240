/*
 * Stands in for a value provider whose target may not be known yet. get() forwards to the volatile
 * delegate, and set() installs that delegate. whenResolved() either calls back at once or adds the
 * callback to a chain that set() runs. UNSET marks that no delegate is installed yet, and both
 * methods read and replace the chain under the instance lock.
 */
package app.di;

public final class DelegatingProvider<T> implements inject.ValueProvider<T>, inject.DeferredValue<T> {
    public static final handlers.DefaultHandler UNSET_TYPE = handlers.DefaultHandler.INSTANCE;
    public static final UnsetProvider UNSET = UnsetProvider.INSTANCE;
    public inject.DeferredValue.Callback<T> pendingCallbacks;
    public volatile inject.ValueProvider<T> delegate;

    public DelegatingProvider(inject.DeferredValue.Callback<T> pending, inject.ValueProvider<T> provider) {
        pendingCallbacks = pending;
        delegate = provider;
    }

    public final void whenResolved(inject.DeferredValue.Callback<T> callback) {
        // Fast path without locking: a volatile read that already sees an installed delegate runs
        // the callback at once.
        inject.ValueProvider<T> current = delegate;
        UnsetProvider unset = UNSET;
        if (current != unset) {
            callback.onAvailable(current);
            return;
        }
        inject.ValueProvider resolved = null;
        inject.ValueProvider<T> latest;
        // Re-check under the lock, because set() may have installed the delegate since the
        // unlocked read; the callback is then run after the lock is released instead of being
        // chained.
        synchronized (this) {
            latest = delegate;
            if (latest != unset) {
                resolved = latest;
            } else {
                // Chain the callback so it runs once the delegate is set.
                inject.DeferredValue.Callback<T> oldCallbacks = pendingCallbacks;
                pendingCallbacks = new inject.ChainedCallback(oldCallbacks, callback, 9);
            }
        }

        if (resolved != null) {
            callback.onAvailable(latest);
        }
    }

    /** Sets the delegate once it is known, then runs the callbacks chained while it was unset. */
    public final void set(inject.ValueProvider<T> provider) {
        inject.DeferredValue.Callback<T> callbacks;
        synchronized (this) {
            callbacks = pendingCallbacks;
            pendingCallbacks = null;
            delegate = provider;
        }
        // The chain runs outside the lock, so other threads calling whenResolved or set are not
        // held up while callbacks execute.
        callbacks.onAvailable(provider);
    }

    @Override
    public final T get() {
        return delegate.get();
    }
}
