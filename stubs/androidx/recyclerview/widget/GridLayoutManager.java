// Stand-in for the support library's GridLayoutManager: items in a grid of three columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Fixed at three; library's is configurable.
     */
    public final int spanCount = 3;

    public GridLayoutManager(Context context) {
    }
}
