/*
 * Waits for an animation to end and then posts a TaskDispatcher, built from the container, view
 * and callback, onto the container. That work therefore runs on a later pass of the container's
 * message queue rather than inside the animation callback.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.Objects;

/**
 * Posts a {@link TaskDispatcher} to the container once the animation has ended.
 */
public final class ViewTransitionListener implements Animation.AnimationListener {

    public final ViewTransition transition;
    public final ViewGroup container;
    public final View view;
    public final TransitionCallback callback;

    public ViewTransitionListener(
            ViewTransition transition, ViewGroup container, View view, TransitionCallback callback) {
        this.transition = transition;
        this.container = container;
        this.view = view;
        this.callback = callback;
    }




    public void onAnimationStart(Animation animation) {
        animation.getClass();
        if (ViewVisibilityHolder.isLoggable(2)) {
            Objects.toString(transition);
        }
    }

    public void onAnimationEnd(Animation animation) {
        // getClass() throws NullPointerException for a null animation before anything is posted.
        animation.getClass();
        this.container.post(new TaskDispatcher(this.container,view,callback, (byte) 6));
        if (ViewVisibilityHolder.isLoggable(2)) {
            Objects.toString(transition);
        }
    }

    /**
     * Repeats only get the same null check.
     */
    public void onAnimationRepeat(Animation animation) {
        animation.getClass();
    }
}
