// Stand-in for the pager library's ViewPager: shows the adapter's page for the current item.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import o1.a_2;

public class ViewPager extends FrameLayout {

    /** Page change listeners; may be null. */
    public List<h_2> V;
    private a_2 adapter;
    private Object page;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        show();
    }

    public int getCurrentItem() {
        return current;
    }

    /** Shows the page for the item and tells the listeners when it changed. */
    public void setCurrentItem(int item) {
        if (adapter == null) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) {
            return;
        }
        if (page != null) {
            adapter.a(this, page);
        }
        current = item;
        show();
        if (V != null) {
            for (h_2 listener : new ArrayList<>(V)) {
                listener.c(item);
            }
        }
    }

    private void show() {
        page = adapter != null && adapter.getCount() > 0 ? adapter.instantiateItem(this, current) : null;
    }

    /** Page change listener: c(position) when a page is selected; a() and b() for scrolling. */
    public interface h_2 {
        void c(int position);

        void a();

        void b();
    }
}
