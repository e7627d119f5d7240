// Stand-in for the component library's no-op callback that a deferred value starts with.
package handlers;

public final class DefaultHandler implements inject.DeferredValue.Callback {
    public static final DefaultHandler INSTANCE = new DefaultHandler();

    @Override
    public void onAvailable(inject.ValueProvider provider) {
    }
}
