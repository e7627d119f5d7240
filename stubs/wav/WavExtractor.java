// Stand-in for the media player library's WavExtractor.
package wav;

public final class WavExtractor implements extractor.Extractor {
}
