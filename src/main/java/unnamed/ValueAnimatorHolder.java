package unnamed;

import android.animation.ValueAnimator;

/**
 * A fading scroll bar; animationState 0 hidden, 1 fading in, 2 visible, 3 fading out.
 */
public final class ValueAnimatorHolder {
    public final ValueAnimator animator;
    public byte animationState;

    public ValueAnimatorHolder(ValueAnimator animator) {
        this.animator = animator;
    }
}
