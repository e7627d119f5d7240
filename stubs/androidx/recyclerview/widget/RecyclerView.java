// Stand-in for the support library's RecyclerView: a FrameLayout holding a ListView or GridView fed by the adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import java.util.HashMap;
import java.util.Map;

public class RecyclerView extends android.widget.FrameLayout {

    private Adapter adapter;
    private AbsListView list;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; in the library it lets adapter changes skip a full relayout.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** A grid manager lays items out in its columns, any other in one column. */
    public void setLayoutManager(LayoutManager layoutManager) {
        if (list != null) {
            removeView(list);
        }
        if (layoutManager instanceof GridLayoutManager) {
            GridView grid = new GridView(getContext());
            grid.setNumColumns(((GridLayoutManager) layoutManager).spanCount);
            list = grid;
        } else {
            ListView column = new ListView(getContext());
            column.setDivider(null);
            list = column;
        }
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bind();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (list != null) {
            bind();
        }
    }

    private void bind() {
        list.setAdapter(adapter == null ? null : new Rows(adapter));
    }

    /** Bridges the adapter to the framework list: one holder per row view. */
    private static final class Rows extends BaseAdapter {
        final Adapter adapter;
        final Map<View, ViewHolder> holders = new HashMap<>();

        Rows(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = convertView == null ? null : holders.get(convertView);
            if (holder == null) {
                // viewType is always 0 here; the library passes the adapter's getItemViewType for
                // the position.
                holder = adapter.onCreateViewHolder(parent, 0);
                holders.put(holder.itemView, holder);
            }
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
