// Stand-in for the pager library's ViewPager: shows the adapter's page for the current item.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    /** Page change listeners; may be null. */
    public List<OnPageChangeListener> onPageChangeListeners;
    private PagerAdapter adapter;
    private Object page;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        // Keeps the current item, while ViewPager goes back to item 0 when it replaces an adapter.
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
            // Only one page exists at a time here, while ViewPager also keeps pages beside the
            // current one, one on each side by default.
            adapter.destroyItem(this, page);
        }
        current = item;
        show();
        if (onPageChangeListeners != null) {
            for (OnPageChangeListener listener : new ArrayList<>(onPageChangeListeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    private void show() {
        page = adapter != null && adapter.getCount() > 0 ? adapter.instantiateItem(this, current) : null;
    }

    /** Page change listener: onPageSelected(position) when a page is selected; the other two for scrolling. */
    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrolled();

        void onPageScrollStateChanged();
    }
}
