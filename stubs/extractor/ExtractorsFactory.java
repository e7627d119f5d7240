// Stand-in for the media player library's extractors factory.
package extractor;

public interface ExtractorsFactory {
    Extractor[] createExtractors();

    Extractor[] createExtractors(android.net.Uri uri, java.util.Map map);
}
