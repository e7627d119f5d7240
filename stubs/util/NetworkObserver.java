// Stand-in for the shared helpers' network type observer.
package util;

public final class NetworkObserver {
    public final Object lock = new Object();
    public int networkType;

    public interface Listener {
        void onNetworkTypeChanged(int networkType);
    }
}
