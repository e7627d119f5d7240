// Stand-in for the component library's set of providers resolved lazily.
package components;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyProviderSet {
    public final Set<inject.ValueProvider> providers = ConcurrentHashMap.newKeySet();
    public volatile Set<Object> values;
}
