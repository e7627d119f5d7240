// Stand-in for the media player library's DRM session event listener and its dispatcher.
package com.google.android.exoplayer2.drm;

public interface DrmSessionEventListener {
    void D(int windowIndex, Object mediaPeriodId);

    void t(int windowIndex, Object mediaPeriodId);

    class EventDispatcher {
        public final int windowIndex;
        public final Object mediaPeriodId;
        public int acquired;
        public int released;

        public EventDispatcher(int windowIndex, Object mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        /**
         * Acquired and released only count calls here, while ExoPlayer's dispatcher passes each
         * event to every listener added to it.
         */
        public void drmSessionAcquired() {
            acquired++;
        }

        public void drmSessionReleased() {
            released++;
        }
    }
}
