/*
 * Applies a stored target state to a side sheet whenever matches is called, ignoring the view it
 * is given. When the sheet holds a live view, the change runs through a SettleRunnable. The
 * runnable is posted to that view if the view's parent is waiting for layout and the view is
 * attached, and run at once otherwise. Without a view, the state is set directly.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

/**
 * Moves a side sheet to a fixed state. The dragging and settling states
 * can't be set this way.
 */
public final class SideSheetStateListener implements ViewFilter {

  public final SideSheetBehavior sheet;
  public final byte state;

  public SideSheetStateListener(SideSheetBehavior sheet, int state) {
    this.sheet = sheet;
    this.state = (byte) state;
  }

  @Override
  public boolean matches(View view) {
    byte state = this.state;
    if (state == 1 || state == 2) {
      throw new IllegalArgumentException(
          "STATE_"
              + (state == 1 ? "DRAGGING" : "SETTLING")
              + " should not be set externally.");
    }

    SideSheetBehavior sheet = this.sheet;
    Reference viewRef = sheet.p;
    if (viewRef != null && viewRef.get() != null) {
      view = (View) sheet.p.get();
      SettleRunnable settleRunnable = new SettleRunnable(sheet, state, (byte) 1);
      ViewParent parent = view.getParent();
      if (parent != null && parent.isLayoutRequested() && view.isAttachedToWindow()) {
        view.post(settleRunnable);
      } else {
        settleRunnable.run();
      }
    } else {
      sheet.setState(state);
    }
    // Returns true whenever no exception was thrown.
    return true;
  }
}
