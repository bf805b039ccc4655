// A stand-in for androidx.viewpager.widget.PagerAdapter: the pages of a ViewPager, each made as a
// view by instantiateItem, with a title for the tabs.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Adds the page's view to container and returns it. */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
