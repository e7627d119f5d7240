// Stand-in for the HTTP library's request: its place in a queue, and the work its queue's network thread does.
package requests;

import android.util.Log;

public abstract class Request {
    public RequestQueue requestQueue;
    public int sequence;
    public boolean shouldCache;

    /** Notes a step of this request in the debug log. */
    public void addMarker(String marker) {
        // Always logs, unlike Volley, which records markers only when its marker log is enabled.
        Log.d("Request", "#" + sequence + " " + marker);
    }

    /** Performs the request; called on the queue's network thread. */
    public abstract void perform();
}
