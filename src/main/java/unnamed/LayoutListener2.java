/*
 * A global-layout listener whose action is chosen by kind. Kind 3 detaches itself from a
 * PreferenceController's content view and refreshes the controller once. Every other kind does
 * nothing.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class LayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final byte kind;
    public final Object target;

    public LayoutListener2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 3:
                // once laid out, the content is shown at its new size without animation
                PreferenceController controller = (PreferenceController) this.target;
                // It is removed before the refresh, so later layout passes do not call it again.
                controller.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                controller.refresh(false);
                return;
        }
    }
}
