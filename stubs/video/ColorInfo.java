// Stand-in for the media player library's colour information.
package video;

public final class ColorInfo implements media.Bundleable {
    /**
     * The bundle is ignored here.
     */
    public static final Creator CREATOR = bundle -> new ColorInfo();
}
