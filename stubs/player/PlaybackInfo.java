// Stand-in for the media player library's playback info snapshot.
package player;

public final class PlaybackInfo {
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    public final long requestedPositionUs;
    public final long positionUs;

    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long requestedPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.positionUs = positionUs;
    }
}
