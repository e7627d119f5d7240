// Stand-in for the media player library's AmrExtractor.
package amr;

public final class AmrExtractor implements extractor.Extractor {
}
