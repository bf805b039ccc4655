/*
 * Runs one of two finishing steps on a BottomSheetController, chosen by mode. Mode 0 finishes
 * hiding: it resets translations, hides the container, runs any deferred destroy callback once and
 * asks the overlay for new insets. Any other mode finishes showing.
 */
package unnamed;

import android.view.View;

public final class ActionRunnable2 extends ActionRunnable {

    public final byte mode;
    public final BottomSheetController sheet;

    public ActionRunnable2(BottomSheetController sheet, byte mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public void run() {
        BottomSheetController sheetDialog = this.sheet;

        switch (mode) {
            case 0: {
                // Hiding finished: reset translations and hide the container
                if (sheetDialog.contentAnimationsEnabled) {
                    View contentView = sheetDialog.contentView;
                    if (contentView != null) {
                        contentView.setTranslationY(0.0F);
                        sheetDialog.containerView.setTranslationY(0.0F);
                    }
                }

                sheetDialog.containerView.setVisibility(View.GONE);
                sheetDialog.containerView.setTransitioning(false);
                sheetDialog.currentShowAnimation = null;
                TypedHolder impl = sheetDialog.deferredDestroyCallback;
                // The deferred callback runs once; clearing both fields keeps a later hide from
                // running it again.
                if (impl != null) {
                    impl.onDestroyActionMode(sheetDialog.deferredDestroyActionMode);
                    sheetDialog.deferredDestroyActionMode = null;
                    sheetDialog.deferredDestroyCallback = null;
                }
                View v1 = sheetDialog.overlayLayout;
                if (v1 != null) {
                    v1.requestApplyInsets();
                }
                return;
            }
            default: {
                // The show path only clears the running animation and asks the container for a new
                // layout pass.
                sheetDialog.currentShowAnimation = null;
                sheetDialog.containerView.requestLayout();
            }
        }
    }
}
