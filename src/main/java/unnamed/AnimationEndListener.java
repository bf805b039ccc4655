package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.firebirdberlin.nightdream.ui.NotificationPreviewLayout;

/** Runs the step that follows a finished animation; kind picks the step. */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final byte kind;
    public final Object target;

    public AnimationEndListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 2: {
                // The clock faded out (ScreenRefreshTask 5) and fades back in over 2000 ms.
                ClockFragment fragment = ((ScreenRefreshTask) this.target).owner;
                AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
                fadeIn.setDuration(2000);
                fadeIn.setFillAfter(true);
                fragment.container.startAnimation(fadeIn);
                break;
            }
            case 3: {
                // The notification icons faded out (DelayedAction 18) and are gone.
                NotificationPreviewLayout layout = (NotificationPreviewLayout) ((DelayedAction) this.target).target;
                layout.preview.removeAllViews();
                layout.preview.clearAnimation();
                break;
            }
        }
    }
}
