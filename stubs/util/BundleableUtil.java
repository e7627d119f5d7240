// Stand-in for the shared helpers' bundle helpers.
package util;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import media.Bundleable;

public final class BundleableUtil {
    public static Bundleable fromNullableBundle(Bundleable.Creator creator, Bundle bundle) {
        return bundle == null ? null : creator.fromBundle(bundle);
    }

    public static List fromBundleList(Bundleable.Creator creator, List<Bundle> bundles, List defaultValue) {
        if (bundles == null) {
            return defaultValue;
        }
        // Returns a mutable ArrayList; the library builds an ImmutableList.
        List<Bundleable> list = new ArrayList<>(bundles.size());
        for (Bundle bundle : bundles) {
            list.add(creator.fromBundle(bundle));
        }
        return list;
    }
}
