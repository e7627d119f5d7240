// Stand-in for the media player library's DRM session manager with its preacquired session references.
package com.google.android.exoplayer2.drm;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public int p;
    public Looper t;
    public final List<e_2> n = new ArrayList<>();

    public Object f(Looper looper, Object eventDispatcher, player.TrackFormat format, boolean shouldReportError) {
        return format;
    }

    public static final class e_2 {
        public final b_2 this$0;
        public final Object a;
        public Object b;
        public boolean c;

        public e_2(b_2 manager, Object eventDispatcher) {
            this$0 = manager;
            a = eventDispatcher;
        }
    }
}
