// Stand-in for the component library's callback that runs two callbacks in turn.
package inject;

public final class ChainedCallback implements DeferredValue.Callback {
    public final DeferredValue.Callback first;
    public final DeferredValue.Callback second;
    public final int kind;

    public ChainedCallback(DeferredValue.Callback first, DeferredValue.Callback second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onAvailable(ValueProvider provider) {
        first.onAvailable(provider);
        second.onAvailable(provider);
    }
}
