/*
 * A task posted for a SlidingPanel, whose mode byte picks the action. Mode 0 measures the space
 * below the panel content and, if it is short of the panel's full height, enlarges the content's
 * bottom margin. Mode 1 dismisses the panel. Every other mode shows the content and animates it
 * in, either with a fade and scale or with a slide up from below, depending on the content's
 * animation mode. Animator and update listeners built with the panel report progress back to it.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class PanelTask implements Runnable {
    public final SlidingPanel owner;
    public final byte mode;

    public PanelTask(SlidingPanel panel, byte b) {
        this.mode = b;
        this.owner = panel;
    }

    @Override
    public final void run() {
        final int translationY;
        int windowHeight;
        SlidingPanel panel = this.owner;
        switch (this.mode) {
            case 0:
                if (panel.content != null) {
                    WindowManager windowManager = (WindowManager) panel.context.getSystemService(Context.WINDOW_SERVICE);
                    // From Android R on, the height comes from the window bounds. Earlier versions
                    // use the real display size, where the rect height equals point.y.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        windowHeight = DisplayUtil.getWindowBounds(windowManager).height();
                    } else {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        Rect rect = new Rect();
                        rect.right = point.x;
                        rect.bottom = point.y;
                        windowHeight = rect.height();
                    }
                    View contentView = panel.content;
                    int[] location = new int[2];
                    contentView.getLocationInWindow(location);
                    int bottom = location[1] + contentView.getHeight();
                    // The space from the content's bottom to the window's bottom, with the current
                    // translation added back. Example: window 2000, bottom 1900, translation 0
                    // gives 100. With fullHeight 150 the bottom margin then grows by 50.
                    int translationOffset = windowHeight - bottom + ((int) contentView.getTranslationY());
                    if (translationOffset >= panel.fullHeight) {
                        panel.currentHeight = panel.fullHeight;
                        return;
                    }
                    ViewGroup.LayoutParams layoutParamsOf = contentView.getLayoutParams();
                    // Without margin params the margin cannot be changed, so it returns and
                    // currentHeight is left as it was.
                    if (!(layoutParamsOf instanceof ViewGroup.MarginLayoutParams)) {
                        Object logger = SlidingPanel.logger;
                        return;
                    }
                    panel.currentHeight = panel.fullHeight;
                    ((ViewGroup.MarginLayoutParams) layoutParamsOf).bottomMargin = ((panel.fullHeight - translationOffset) + ((ViewGroup.MarginLayoutParams) layoutParamsOf).bottomMargin);
                    contentView.requestLayout();
                    return;
                }
                return;
            case 1:
                panel.dismiss();
                return;
            default:
                PanelView panelView = panel.content;
                if (panelView != null) {
                    if (panelView.getParent() != null) {
                        panelView.setVisibility(View.VISIBLE);
                    }
                    // Mode 1 plays a fade of alpha from 0 to 1 and a scale from 0.8 to 1 together
                    // over animDuration.
                    if (panelView.getAnimationMode() == 1) {
                        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                        alphaAnimator.setInterpolator(panel.fadeInInterpolator);
                        alphaAnimator.addUpdateListener(new PanelUpdateListener(panel, (byte) 0));
                        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
                        scaleAnimator.setInterpolator(panel.scaleInterpolator);
                        scaleAnimator.addUpdateListener(new PanelUpdateListener(panel, (byte) 1));
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(alphaAnimator, scaleAnimator);
                        animatorSet.setDuration(panel.animDuration);
                        animatorSet.addListener(new PanelListener(panel, (byte) 3));
                        animatorSet.start();
                        return;
                    }
                    // Otherwise the content starts moved down by its height plus its bottom
                    // margin, fully below its resting place, and slides to 0 over slideDuration.
                    // For example, height 200 with margin 16 starts at 216.
                    ViewGroup.LayoutParams layoutParams = panelView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        translationY = ((int) panelView.getHeight()) + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                    } else {
                        translationY = ((int) panelView.getHeight());
                    }
                    panelView.setTranslationY(translationY);
                    ValueAnimator slideAnimator = new ValueAnimator();
                    slideAnimator.setIntValues(new int[]{translationY, 0});
                    slideAnimator.setInterpolator(panel.slideInterpolator);
                    slideAnimator.setDuration(panel.slideDuration);
                    slideAnimator.addListener(new PanelListener(panel, (byte) 1));
                    slideAnimator.addUpdateListener(new PanelUpdateListener(panel, (byte) 2));
                    slideAnimator.start();
                    return;
                }
                return;
        }
    }
}
