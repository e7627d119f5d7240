// Stand-in for the media player library's DRM session manager with its preacquired session references.
package com.google.android.exoplayer2.drm;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class DefaultDrmSessionManager {
    public int prepareCallsCount;
    public Looper playbackLooper;
    public final List<PreacquiredSessionReference> preacquiredSessionReferences = new ArrayList<>();

    public Object acquireSession(Looper looper, Object eventDispatcher, player.TrackFormat format,
            boolean shouldReportError) {
        // Hands back the format argument itself and opens no session, unlike ExoPlayer's manager,
        // which checks that it was prepared and returns a DrmSession or null.
        return format;
    }

    public static final class PreacquiredSessionReference {
        public final DefaultDrmSessionManager manager;
        public final Object eventDispatcher;
        public Object session;
        public boolean isReleased;

        public PreacquiredSessionReference(DefaultDrmSessionManager manager, Object eventDispatcher) {
            this.manager = manager;
            this.eventDispatcher = eventDispatcher;
        }
    }
}
