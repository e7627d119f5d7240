// Stand-in for the media player library's playback speed and pitch.
package media;

public final class PlaybackParameters implements Bundleable {
    public final float speed;
    public final float pitch;

    /**
     * Unlike the library, this does not check that speed and pitch are positive.
     */
    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
