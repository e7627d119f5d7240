// Stand-in for the background-work library's future with listeners.
package concurrent;

public interface ObservableFuture {
    void addListener(Runnable listener);
}
