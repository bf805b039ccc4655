/*
 * Keeps parallel lists of page views and titles for a ViewPager; addPage adds to both together, so
 * index i in each refers to the same tab.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/** The pages of the weather screen's pager: one view per tab, with its title. */
public final class PageAdapter extends PagerAdapter {
    public final ArrayList<View> pages = new ArrayList<>();
    public final ArrayList<CharSequence> titles = new ArrayList<>();

    public final void addPage(CharSequence title, View page) {
        titles.add(title);
        pages.add(page);
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // A page view may still be attached from an earlier instantiation, and a view that has a
        // parent cannot be added again, so it is detached first.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }
}
