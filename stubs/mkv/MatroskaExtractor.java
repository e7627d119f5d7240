// Stand-in for the media player library's MatroskaExtractor.
package mkv;

/**
 * Empty here, unlike the library's Matroska parser.
 */
public final class MatroskaExtractor implements extractor.Extractor {
}
