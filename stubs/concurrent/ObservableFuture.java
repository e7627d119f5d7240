// Stand-in for the background-work library's future with listeners.
package concurrent;

public interface ObservableFuture<V> extends java.util.concurrent.Future<V> {
    void addListener(Runnable listener);
}
