// Stand-in for the HTTP library's request queue: once started, a network thread performs each queued request.
package requests;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    public final Set<Request> currentRequests = new HashSet<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
    public final BlockingQueue<Request> networkQueue = new LinkedBlockingQueue<>();
    public final BlockingQueue<Request> cacheQueue = new LinkedBlockingQueue<>();

    public void start() {
        // Nothing is cached, so a request that asks for the cache goes on to the network.
        worker("cache", () -> networkQueue.put(cacheQueue.take()));
        // A single network thread performs requests one at a time; Volley starts several network
        // dispatchers by default.
        worker("network", () -> {
            Request request = networkQueue.take();
            request.addMarker("network-start");
            request.perform();
            synchronized (currentRequests) {
                currentRequests.remove(request);
            }
            sendRequestEvent(request, 5);
        });
    }

    /** Notes a request's event (0 queued, 5 finished). */
    public void sendRequestEvent(Request request, int event) {
        // Only marks the request; Volley also notifies its registered event listeners.
        request.addMarker("event-" + event);
    }

    private interface Step {
        void run() throws InterruptedException;
    }

    private static void worker(String name, Step step) {
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    step.run();
                }
            } catch (InterruptedException e) {
                // stopped
            }
        }, "RequestQueue-" + name);
        thread.setDaemon(true);
        thread.start();
    }
}
