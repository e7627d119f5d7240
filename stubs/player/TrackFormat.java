// Stand-in for the media player library's track format.
package player;

public final class TrackFormat {
}
