// Stand-in for the media player library's media item.
package media;

public class MediaItem implements Bundleable {
    /**
     * Ignores the bundle and gives an empty item; the library restores the item's fields from it.
     */
    public static final Bundleable.Creator CREATOR = bundle -> new MediaItem();

    public static final class LiveConfiguration implements Bundleable {
        public final long targetOffsetMs, minOffsetMs, maxOffsetMs;
        public final float minPlaybackSpeed, maxPlaybackSpeed;

        public LiveConfiguration(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed,
                float maxPlaybackSpeed) {
            this.targetOffsetMs = targetOffsetMs;
            this.minOffsetMs = minOffsetMs;
            this.maxOffsetMs = maxOffsetMs;
            this.minPlaybackSpeed = minPlaybackSpeed;
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }

        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }
    }
}
