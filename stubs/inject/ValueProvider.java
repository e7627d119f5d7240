// Stand-in for the component library's value provider.
package inject;

public interface ValueProvider<T> {
    T get();
}
