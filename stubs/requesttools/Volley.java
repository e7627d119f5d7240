// Stand-in for the HTTP library's entry point: newRequestQueue gives a started queue.
package requesttools;

import android.content.Context;

import requests.RequestQueue;

public final class Volley {
    private Volley() {
    }

    /**
     * Ignores context and sets up no disk cache.
     */
    public static RequestQueue newRequestQueue(Context context) {
        RequestQueue queue = new RequestQueue();
        queue.start();
        return queue;
    }
}
