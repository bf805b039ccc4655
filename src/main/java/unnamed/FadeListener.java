/*
 * Ends a title fade: once the animator finishes, the host's title view is hidden and the host
 * drops its fade animator. Insets are then requested again for the host's decor view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Type 2: when the title has faded out, it is hidden and the fade is forgotten.
 */
public final class FadeListener extends AnimatorListenerAdapter {
    public final TypedHolder owner;
    public final byte type;

    public FadeListener(TypedHolder owner, byte type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Every type value takes the default branch.
        switch (this.type) {
            default: {
                ReceiverHost host = (ReceiverHost) this.owner.secondary;
                host.titleView.setVisibility(View.GONE);
                if (host.fadeAnimator != null) {
                    // The listener is detached before the reference is dropped, so the old
                    // animator keeps no link back to this object.
                    host.fadeAnimator.setListener(null);
                }
                host.fadeAnimator = null;
                // The title is now GONE, so the decor view is asked to apply insets again without
                // it.
                host.decorView.requestApplyInsets();
            }
        }
    }
}
