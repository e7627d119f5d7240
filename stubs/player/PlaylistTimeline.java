// Stand-in for the media player library's playlist timeline over its children.
package player;

public final class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline... timelines) {
        this.timelines = timelines;
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        for (Timeline timeline : timelines) {
            count += timeline.getWindowCount();
        }
        return count;
    }
}
