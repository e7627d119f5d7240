// Stand-in for the support library's LinearLayoutManager: items in one column.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(int orientation) {
    }
}
