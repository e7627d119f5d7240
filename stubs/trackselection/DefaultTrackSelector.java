// Stand-in for the media player library's track selector parameters.
package trackselection;

public class DefaultTrackSelector {
    public static final class ParametersBuilder {
        public final android.os.Bundle bundle;

        public ParametersBuilder(android.os.Bundle bundle) {
            this.bundle = bundle;
        }
    }

    public static final class Parameters implements media.Bundleable {
        public final android.os.Bundle bundle;

        public Parameters(ParametersBuilder builder) {
            bundle = builder.bundle;
        }
    }
}
