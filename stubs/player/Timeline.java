// Stand-in for the media player library's internal timeline.
package player;

public class Timeline {
    /**
     * Always 0 here; in the library this method is abstract.
     */
    public int getWindowCount() {
        return 0;
    }

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
