// Stand-in for the media player library's OggExtractor.
package ogg;

/**
 * Empty here, unlike the library's Ogg parser.
 */
public final class OggExtractor implements extractor.Extractor {
}
