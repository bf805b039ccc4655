/*
 * One animator listener class that handles several animation targets, chosen by the mode byte.
 * Modes 0 and 1 finish hide-on-scroll animations for a bottom view or a general view. Mode 2
 * forwards start, cancel and end to a callbacks object. Any other mode completes a progress
 * animation on a view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final byte mode;
    public final Object target;
    public final View view;

    public ViewAnimatorListener(Object target, View view, byte mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationCancel(Animator animator) {
        // Only mode 2 forwards cancellation. The other modes keep the adapter's empty behaviour,
        // so a cancelled hide still reaches onAnimationEnd.
        switch (this.mode) {
            case 2:
                ((AnimationCallbacks) this.target).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        View view = this.view;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                // Clears field k on the behavior. The view is set to INVISIBLE only when field j
                // is 1 and the view is still VISIBLE, so a view already hidden or gone is left
                // alone.
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) obj;
                hideBottomViewOnScrollBehavior.k = null;
                if (hideBottomViewOnScrollBehavior.j == 1 && view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 1:
                // Same as mode 0, applied to the general hide-on-scroll behavior.
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) obj;
                hideViewOnScrollBehavior.k = null;
                if (hideViewOnScrollBehavior.j == 1 && view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 2:
                ((AnimationCallbacks) obj).onEnd();
                return;
            default:
                ((ProgressHolder) obj).animation.setFraction(1.0f);
                ViewVisibilityUtil.dispatchEnd(view);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            // Only mode 2 reacts to the start of an animation.
            case 2:
                ((AnimationCallbacks) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
