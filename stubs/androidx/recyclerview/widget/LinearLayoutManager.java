// Stand-in for the support library's LinearLayoutManager: items in one column.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = 1;

    public LinearLayoutManager(int orientation) {
    }
}
