// Stand-in for the media player library's bundle-serialisable type.
package media;

public interface Bundleable {
    interface Creator {
        Bundleable fromBundle(android.os.Bundle bundle);
    }
}
