// Stand-in for the media player library's FlvExtractor.
package flv;

public final class FlvExtractor implements extractor.Extractor {
}
