// Stand-in for the media player library's media period id.
package player;

public final class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public MediaPeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        // Equality here covers only periodUid and adGroupIndex, unlike the library's.
        return o instanceof MediaPeriodId && ((MediaPeriodId) o).periodUid.equals(periodUid)
                && ((MediaPeriodId) o).adGroupIndex == adGroupIndex;
    }

    @Override
    public int hashCode() {
        return periodUid.hashCode() * 31 + adGroupIndex;
    }
}
