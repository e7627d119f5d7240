// Stand-in for the media player library's Mp4Extractor.
package mp4;

public final class Mp4Extractor implements extractor.Extractor {
    public final int flags;

    public Mp4Extractor(int flags) {
        this.flags = flags;
    }
}
