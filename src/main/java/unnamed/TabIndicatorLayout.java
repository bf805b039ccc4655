package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorLayout extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;

    public final TabLayout tabLayout;
    public ValueAnimator indicatorAnimator;

    public TabIndicatorLayout(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // Drawing is turned on because this layout paints the indicator in draw.
        setWillNotDraw(false);
    }

    public final void updateIndicatorPosition(int position) {
        TabLayout tabLayout = this.tabLayout;
        // An indicator that is already placed is only moved while e0 is zero.
        if (tabLayout.e0 == 0
                || (tabLayout.getTabSelectedIndicator().getBounds().left == -1
                && tabLayout.getTabSelectedIndicator().getBounds().right == -1)) {
            // getTabBounds gives the tab's horizontal extent. Only left and right are applied, v
            // keeps its top and bottom, and h records the placed index.
            View tab = getChildAt(position);
            IndicatorPositioner indicatorHelper = tabLayout.P;
            Drawable drawable = tabLayout.v;
            indicatorHelper.getClass();
            RectF bounds = IndicatorPositioner.getTabBounds(tabLayout, tab);
            drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
            tabLayout.h = position;
        }
    }

    public final void setIndicatorHeight(int height) {
        TabLayout tabLayout = this.tabLayout;
        Rect currentBounds = tabLayout.v.getBounds();
        // Sets top to 0 and bottom to the given height, keeps left and right, then asks for a new
        // layout.
        tabLayout.v.setBounds(currentBounds.left, DEFAULT_VALUE, currentBounds.right, height);
        requestLayout();
    }

    public final void updateIndicatorForOffset(View selectedTab, View nextTab, float offset) {
        TabLayout tabLayout = this.tabLayout;
        // A missing or unmeasured tab hides the indicator with left and right at -1, the same
        // marker updateIndicatorPosition treats as not yet placed.
        if (selectedTab != null && selectedTab.getWidth() > 0) {
            tabLayout.P.updateIndicator(tabLayout, selectedTab, nextTab, offset, tabLayout.v);
        } else {
            Drawable drawable = tabLayout.v;
            drawable.setBounds(-1, drawable.getBounds().top, -1, tabLayout.v.getBounds().bottom);
        }
        // Redraws on the next animation frame.
        postInvalidateOnAnimation();
    }

    public final void animateIndicatorTo(int newPosition, int duration, boolean interpolate) {
        TabLayout tabLayout = this.tabLayout;
        // Already at the target index, so there is nothing to move.
        if (tabLayout.h == newPosition) {
            return;
        }
        View currentTab = getChildAt(tabLayout.getSelectedTabPosition());
        View newTab = getChildAt(newPosition);
        // If no tab view exists at the target, the indicator snaps to the selected tab instead.
        if (newTab == null) {
            updateIndicatorPosition(tabLayout.getSelectedTabPosition());
            return;
        }
        // h is set before animating, so repeated calls for the same target return early.
        tabLayout.h = newPosition;
        IndicatorUpdateListener listener = new IndicatorUpdateListener(this, currentTab, newTab);
        // With interpolate, a new animator runs from 0 to 1 over duration ms using Q, and the
        // listener moves v between the two tabs. Without it, the existing animator keeps its
        // timing and only its listener is swapped to the new target, so indicatorAnimator must
        // already exist on this path.
        if (interpolate) {
            ValueAnimator animator = new ValueAnimator();
            this.indicatorAnimator = animator;
            animator.setInterpolator(tabLayout.Q);
            animator.setDuration((long) duration);
            animator.setFloatValues(0.0f, 1.0f);
            animator.addUpdateListener(listener);
            animator.start();
            return;
        }
        this.indicatorAnimator.removeAllUpdateListeners();
        this.indicatorAnimator.addUpdateListener(listener);
    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        int indicatorHeight = tabLayout.v.getBounds().height();
        // A negative bounds height falls back to the drawable's intrinsic height.
        if (indicatorHeight < 0) {
            indicatorHeight = tabLayout.v.getIntrinsicHeight();
        }
        int top = DEFAULT_VALUE;
        int bottom = DEFAULT_VALUE;
        switch (tabLayout.I) {
            case 0:
                top = getHeight() - indicatorHeight;
                bottom = getHeight();
                break;
            case 1:
                top = (getHeight() - indicatorHeight) / 2;
                bottom = (getHeight() + indicatorHeight) / 2;
                break;
            case 2:
                bottom = indicatorHeight;
                break;
            case 3:
                bottom = getHeight();
                break;
        }
        // Zero width, as in the -1/-1 hidden state, draws nothing. Painting before super.draw puts
        // the tabs on top of the indicator.
        if (tabLayout.v.getBounds().width() > 0) {
            Rect bounds = tabLayout.v.getBounds();
            tabLayout.v.setBounds(bounds.left, top, bounds.right, bottom);
            tabLayout.v.draw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        ValueAnimator animator = this.indicatorAnimator;
        TabLayout tabLayout = this.tabLayout;
        // During a running animation, layout retargets the animator to the selected tab instead of
        // snapping; the -1 duration is unused on that path.
        if (animator != null && this.indicatorAnimator.isRunning()) {
            animateIndicatorTo(tabLayout.getSelectedTabPosition(), -1, false);
            return;
        }
        int currentPosition = tabLayout.h;
        // An h of -1 is filled in from the selected tab before placing.
        if (currentPosition == -1) {
            currentPosition = tabLayout.getSelectedTabPosition();
            tabLayout.h = currentPosition;
        }
        updateIndicatorPosition(currentPosition);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Adjusts only for an exact width, and only when G is 1 or J is 2.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
            TabLayout tabLayout = this.tabLayout;
            int gravity = tabLayout.G;
            int mode = 1;
            if (gravity == 1 || tabLayout.J == 2) {
                int tabCount = getChildCount();
                int maxChildWidth = 0;
                for (int i = 0; i < tabCount; i++) {
                    View child = getChildAt(i);
                    if (child.getVisibility() == View.VISIBLE) {
                        maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth());
                    }
                }
                // When no tab is visible with a measured width, measurement is left as it is.
                if (maxChildWidth > 0) {
                    int horizontalPadding = (int) DimensionUtils.dpToPx(getContext(), 16);
                    // If every tab at the widest tab's width fits within the measured width minus
                    // 16dp on each side, each tab gets that fixed width and zero weight. Example:
                    // 4 tabs of 80px in 400px with 32px per side give 320 <= 336, so they fit.
                    if (maxChildWidth * tabCount <= getMeasuredWidth() - (horizontalPadding << 1)) {
                        mode = DEFAULT_VALUE;
                        for (int i = 0; i < tabCount; i++) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getChildAt(i).getLayoutParams();
                            if (params.width != maxChildWidth || params.weight != 0.0f) {
                                params.width = maxChildWidth;
                                params.weight = 0.0f;
                                // mode stays 0 only when every tab already had these params, which
                                // skips the second measure pass.
                                mode = 1;
                            }
                        }
                    } else {
                        // When the tabs don't fit, G is reset to 0 and j(false) is called; mode
                        // stays 1, so measuring runs again.
                        tabLayout.G = 0;
                        tabLayout.j(false);
                    }
                    if (mode != 0) {
                        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    }
                }
            }
        }
    }
}
