// Stand-in for Room's invalidation tracker: nothing here watches tables, so it keeps nothing.
package androidx.room;

import java.util.Map;
import java.util.Set;

public class InvalidationTracker {
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables,
            Map<String, Set<String>> viewTables,
            String... tables) {
    }
}
