// Stand-in for the media player library's track group.
package source;

public final class TrackGroup implements media.Bundleable {
    public final String id;
    public final media.Format[] formats;

    /**
     * Empty formats are accepted, unlike the library.
     */
    public TrackGroup(String id, media.Format... formats) {
        this.id = id;
        this.formats = formats;
    }
}
