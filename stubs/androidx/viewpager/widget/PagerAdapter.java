// Stand-in for the pager library's PagerAdapter: makes and removes the pages of a ViewPager.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * destroyItem here takes no position, unlike the library's destroyItem(container, position,
 * object).
 */
public abstract class PagerAdapter {

    /** Removes the page made for the object from the container. */
    public abstract void destroyItem(ViewGroup container, Object object);

    /** Makes the page for the position inside the container and returns its key object. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);
}
