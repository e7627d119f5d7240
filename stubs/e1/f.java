// Stand-in for the component library's callback that runs two callbacks in turn.
package e1;

public final class f implements inject.DeferredValue.Callback {
    public final inject.DeferredValue.Callback first;
    public final inject.DeferredValue.Callback second;
    public final int kind;

    public f(inject.DeferredValue.Callback first, inject.DeferredValue.Callback second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onAvailable(inject.ValueProvider provider) {
        first.onAvailable(provider);
        second.onAvailable(provider);
    }
}
