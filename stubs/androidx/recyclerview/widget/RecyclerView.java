// A stand-in for androidx.recyclerview.widget.RecyclerView: a view group with a layout manager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    public abstract static class LayoutManager {

        // the insets item decorations add around a child; the stand-in draws no decorations
        public void calculateItemDecorationsForChild(View child, Rect outRect) {
            outRect.set(0, 0, 0, 0);
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }
    }
}
