// A stand-in for androidx.viewpager.widget.ViewPager: shows one page of its adapter at a time
// (no swiping).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    public PagerAdapter adapter;
    public int currentItem;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        removeAllViews();
        currentItem = item;
        if (adapter != null && item < adapter.getCount()) {
            adapter.instantiateItem(this, item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
