// Stand-in for Room's invalidation tracker: nothing here watches tables, so it keeps nothing.
package app.bundle;

import java.util.Map;
import java.util.Set;

public class o_2 {
    public o_2(y_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables,
            String... tables) {
    }
}
