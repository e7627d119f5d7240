// Stand-in for the support library's GridLayoutManager: items in a grid of three columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public final int spanCount;

    public GridLayoutManager(Context context) {
        super(VERTICAL);
        this.spanCount = 3;
    }
}
