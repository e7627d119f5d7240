// Stand-in for the media player library's extractor constants.
package extractor;

public final class ExtractorConstants {
    public static final int DEFAULT_VALUE = 0;
}
