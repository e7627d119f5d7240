// Stand-in for the ad SDK's internal event stream.
package com.fyber.fairbid.common.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class EventStream {
    public final List<c_2> listeners = new ArrayList<>();

    public static void a(EventStream stream, c_2 listener) {
        stream.listeners.add(listener);
    }

    public interface c_2 {
    }
}
