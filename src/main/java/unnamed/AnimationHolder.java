/*
 * Wraps a view's ViewPropertyAnimator so that alpha and listener calls can be chained. The
 * animator is fetched once in the constructor, and cancel stops whatever it is running.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * A view's property animation.
 */
public final class AnimationHolder {
    public final View view;
    public final ViewPropertyAnimator animator;

    public AnimationHolder(View view) {
        this.view = view;
        this.animator = view.animate();
    }

    public final AnimationHolder alpha(float value) {
        this.animator.alpha(value);
        return this;
    }

    public final void cancel() {
        this.animator.cancel();
    }

    public final AnimationHolder setListener(Animator.AnimatorListener listener) {
        this.animator.setListener(listener);
        return this;
    }
}
