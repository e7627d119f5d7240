// Stand-in for the media player library's Mp3Extractor.
package mp3;

public final class Mp3Extractor implements extractor.Extractor {
    public static final app.bundle.Dispatcher REQUIRED_ID3_FRAME_PREDICATE = app.bundle.Dispatcher.dispatch22;
}
