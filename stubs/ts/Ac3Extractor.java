// Stand-in for the media player library's Ac3Extractor.
package ts;

public final class Ac3Extractor implements extractor.Extractor {
}
