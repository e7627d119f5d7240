// Stand-in for the media player library's ad playback state.
package ads;

public final class AdPlaybackState implements media.Bundleable {
    public final AdGroup[] adGroups;
    public final long adResumePositionUs, contentDurationUs;
    public final int removedAdGroupCount;

    public AdPlaybackState(AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs,
            int removedAdGroupCount) {
        this.adGroups = adGroups;
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    public static final class AdGroup implements media.Bundleable {
        /**
         * Ignores the bundle, unlike the library's creator, which restores the group from it.
         */
        public static final Creator CREATOR = bundle -> new AdGroup();
    }
}
