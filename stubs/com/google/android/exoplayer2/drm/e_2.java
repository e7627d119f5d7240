// Stand-in for the media player library's DRM session event listener and its dispatcher.
package com.google.android.exoplayer2.drm;

public interface e_2 {
    void D(int windowIndex, Object mediaPeriodId);

    void t(int windowIndex, Object mediaPeriodId);

    class a_2 {
        public final int a;
        public final Object b;
        public int acquired;
        public int released;

        public a_2(int windowIndex, Object mediaPeriodId) {
            a = windowIndex;
            b = mediaPeriodId;
        }

        public void a() {
            acquired++;
        }

        public void c() {
            released++;
        }
    }
}
