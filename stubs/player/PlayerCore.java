// Stand-in for the media player library's player core, keeping what it is given.
package player;

import java.util.ArrayList;
import java.util.List;

public class PlayerCore {
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public int pendingPlayWhenReadyReason;
    public PlaybackInfo playbackInfo;
    public int maskingWindowIndex;
    public long maskingPositionMs;
    public final List<SourceHolder> sourceHolders = new ArrayList<>();
    public boolean lastPositionDiscontinuity;
    public long lastDiscontinuityPositionUs;

    /**
     * Returns the period position unchanged; the library adds the period's offset within its
     * window.
     */
    public long toWindowPositionUs(Timeline timeline, MediaPeriodId periodId, long periodPositionUs) {
        return periodPositionUs;
    }

    /**
     * Only stores the values; no listener events are sent.
     */
    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityWindowStartPositionUs, int ignored) {
        playbackInfo = info;
        lastPositionDiscontinuity = positionDiscontinuity;
        lastDiscontinuityPositionUs = discontinuityWindowStartPositionUs;
    }

    public static final class SourceHolder {
        public Timeline timeline;
    }
}
