// Stand-in for the component library's deferred value.
package inject;

public interface DeferredValue<T> {
    interface Callback<T> {
        void onAvailable(ValueProvider<T> provider);
    }
}
