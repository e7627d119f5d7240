// Stand-in for the media player library's player interface.
package media;

public interface Player {
    interface EventListener {
        void onSeekProcessed();
    }

    /**
     * Unlike the library's PositionInfo, this stub has no field-by-field equals or hashCode, so
     * two positions with the same values compare unequal.
     */
    final class PositionInfo implements Bundleable {
        public final Object windowUid, periodUid;
        public final int mediaItemIndex, periodIndex, adGroupIndex, adIndexInAdGroup;
        public final MediaItem mediaItem;
        public final long positionMs, contentPositionMs;

        public PositionInfo(Object windowUid, int mediaItemIndex, MediaItem mediaItem, Object periodUid,
                int periodIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
            this.windowUid = windowUid;
            this.mediaItemIndex = mediaItemIndex;
            this.mediaItem = mediaItem;
            this.periodUid = periodUid;
            this.periodIndex = periodIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }

        public static String keyForField(int field) {
            return Integer.toString(field, 36);
        }
    }
}
