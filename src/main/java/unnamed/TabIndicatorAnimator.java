/*
 * Moves a tab indicator drawable between two tabs as offset f runs from 0 to 1. It keeps the
 * drawable's top and bottom and changes only its horizontal bounds or its alpha.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator extends TabAnimator {


    public final byte id;

    public TabIndicatorAnimator(byte id) {
        super((byte) 29);
        this.id = id;
    }

    @Override
    public final void updateIndicatorForOffset(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        switch (this.id) {
            case 0:
                RectF startTabBounds = TabAnimator.getTabBounds(tabLayout, view);
                RectF endTabBounds = TabAnimator.getTabBounds(tabLayout, view2);
                float startFraction;
                float endFraction;
                // The edge on the side of travel follows sine and the trailing edge follows 1 -
                // cos, so the indicator stretches and then shrinks. At f = 0.5 moving right, the
                // left edge has covered 0.29 of its distance and the right edge 0.71.
                if (startTabBounds.left < endTabBounds.left) {
                    startFraction = (float) (1 - Math.cos((f * Math.PI) / 2D));
                    endFraction = (float) Math.sin((f * Math.PI) / 2D);
                } else {
                    startFraction = (float) Math.sin((f * Math.PI) / 2D);
                    endFraction = (float) (1 - Math.cos((f * Math.PI) / 2D));
                }
                drawable.setBounds(
                        AnimationUtils2.lerpInt(
                                startFraction, (int) startTabBounds.left, (int) endTabBounds.left),
                        drawable.getBounds().top,
                        AnimationUtils2.lerpInt(
                                endFraction, (int) startTabBounds.right, (int) endTabBounds.right),
                        drawable.getBounds().bottom);
                return;
            default:
                // Other ids jump instead of sliding: below f = 0.5 the indicator sits on the first
                // tab, and from 0.5 on the second. Alpha is taken from the first lerp over 0 to
                // 0.5 and from the second over 0.5 to 1.
                RectF tabBounds = TabAnimator.getTabBounds(tabLayout, (f < 0.5f) ? view : view2);
                float lerp = (f < 0.5f) ? AnimationUtils2.lerp(1.0f, 0.0f, 0.0f, 0.5f, f): AnimationUtils2.lerp(0.0f, 1.0f, 0.5f, 1.0f, f);
                drawable.setBounds((int) tabBounds.left, drawable.getBounds().top,
                        (int) tabBounds.right, drawable.getBounds().bottom);
                // The lerp result is scaled by 255 and truncated to an int for setAlpha.
                drawable.setAlpha((int) (255.0f * lerp));
        }
    }
}
