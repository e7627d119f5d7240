// Stand-in for the media player library's media extractor.
package extractor;

public interface Extractor {
}
