/*
 * Turns touch gestures on the clock screen into actions on the owning ClockFragment. A long press
 * inside the clock starts a drag, and horizontal flings at or below the anchor view open or close
 * the side panels. Horizontal scrolls above the anchor change brightness or dim level, and a
 * single tap shows the overlay and may snooze a running alarm. The listener reads and writes the
 * fragment's fields and handler tasks directly. The two int arrays are scratch buffers that each
 * gesture refills.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.receivers.WakeUpReceiver;
import com.firebirdberlin.nightdream.services.AlarmHandlerService;
import com.firebirdberlin.nightdream.ui.ClockLayout;
import com.firebirdberlin.nightdream.ui.SidePanel;

public final class ClockGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ClockFragment owner;
    /**
     * Reused for window coordinates of the clock in a long press, and of the anchor view in fling
     * and scroll.
     */
    public final int[] clockLocation = new int[2];
    public final int[] clockSize = new int[2];

    public ClockGestureListener(ClockFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        final ClockFragment fragment = this.owner;
        ClockLayout clockLayout = fragment.clockLayout;
        int[] location = this.clockLocation;
        clockLayout.getLocationInWindow(location);
        // Visible size is the layout size times its scale, made positive because a negative scale
        // mirrors the view; for example width 400 at scaleX 1.5 gives 600.
        this.clockSize[0] = Math.abs((int) (clockLayout.getWidth() * clockLayout.getScaleX()));
        this.clockSize[1] = Math.abs((int) (clockLayout.getHeight() * clockLayout.getScaleY()));
        int rawX = (int) e.getRawX();
        int rawY = (int) e.getRawY();
        // Bounds are strict, so a press exactly on the clock's edge does not start a drag.
        if (rawX > location[0] && rawX < location[0] + this.clockSize[0] && rawY > location[1] && rawY < location[1] + this.clockSize[1]) {
            clockLayout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            // The finger's offset from the clock's top-left corner is kept so the clock does not
            // jump under the finger while being dragged.
            fragment.touchOffsetX = e.getRawX() - clockLayout.getX();
            fragment.touchOffsetY = e.getRawY() - clockLayout.getY();
            fragment.dragging = true;
            clockLayout.setupBackground(fragment.context.getDrawable(R.drawable.border));
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float speedX, float speedY) {
        SidePanel leftPanel = this.owner.leftPanel;
        SidePanel rightPanel = this.owner.rightPanel;
        if (e1 != null) {
            final ClockFragment fragment = this.owner;
            View view = fragment.anchorView;
            int[] location = this.clockLocation;
            view.getLocationInWindow(location);
            // Flings that start above the anchor are ignored here; that band is used by onScroll
            // for brightness.
            if (e1.getY() < location[1]) {
                return false;
            }
            // More than 250 px of vertical travel means the gesture is not a horizontal swipe.
            if (Math.abs(e1.getY() - e2.getY()) > 250.0f) {
                return false;
            }
            // A leftward swipe of over 120 px at over 200 px/s first closes an open right panel,
            // otherwise opens the left one.
            if (e1.getX() - e2.getX() > 120.0f && Math.abs(speedX) > 200.0f) {
                if (rightPanel.isOpen) {
                    rightPanel.close();
                } else {
                    leftPanel.open();
                }
            } else if (e2.getX() - e1.getX() > 120.0f && Math.abs(speedX) > 200.0f) {
                if (leftPanel.isOpen) {
                    leftPanel.close();
                } else {
                    rightPanel.open();
                    // Opening the right panel also schedules the screen-off task for 20 seconds
                    // later.
                    fragment.handler.postDelayed(fragment.screenOffTask, (long) 20000);
                }
            }
        }
        // Returns false so the gesture is never reported as consumed.
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        ScreenRefreshTask refreshTask = this.owner.refreshTask;
        ClockSettings settings = this.owner.settings;
        final ClockFragment fragment = this.owner;
        View view = fragment.overlay;
        View anchor = fragment.anchorView;
        if (anchor != null && view != null && view.getVisibility() == View.VISIBLE) {
            anchor.getLocationInWindow(this.clockLocation);
            if (e1 != null && e1.getY() < this.clockLocation[1] && e2.getY() < this.clockLocation[1]) {
                // distanceX is the previous minus the current position, so a rightward drag is
                // negative and raises the level; on a 1080 px wide screen a -54 px step adds 0.1.
                float upper = distanceX / ServiceUtils.getScreenSize(this.owner.context).x * -2.0f;
                // Side mode 0 starts from the stored brightness, any other mode from the current
                // brightness.
                upper += this.owner.sideMode == 0
                        ? settings.storedBrightness
                        : settings.currentBrightness();
                // The result is clamped to the range -0.9 to 1.0 before it is shown or saved.
                upper = ClockFragment.clamp(upper, -0.9f, 1.0f);
                ClockFragment.animateAlpha(fragment.overlay, 1.0f, 0);
                this.owner.moveTo(this.owner.dragTarget, upper, 0);
                if (this.owner.sideMode != 0) {
                    // The same value is saved as dim level in a nonzero side mode and as
                    // brightness otherwise.
                    settings.setDimLevel(upper);
                } else {
                    settings.setBrightness(upper);
                }
                this.owner.refreshLayout();
            }
            // While the overlay is visible, any scroll, even outside the brightness band, cancels
            // the pending refresh and update and reschedules the refresh one second later.
            fragment.removeCallbacks(refreshTask);
            fragment.removeCallbacks(fragment.updateTask);
            this.owner.handler.postDelayed(refreshTask, 1000);
        }
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        ClockFragment fragment = this.owner;
        View view = fragment.overlay;
        ScreenRefreshTask refreshTask = fragment.refreshTask;
        // A tap restarts the 20-second screen-off countdown from scratch.
        fragment.cancelTimers();
        fragment.removeCallbacks(fragment.screenOffTask);
        Handler handler = fragment.handler;
        handler.postDelayed(fragment.screenOffTask, 20000);
        // Snoozes only when the alarm service is running and auto-snooze is off: the alarm's
        // pending task is dropped, the alarm is marked stopped, a snooze is scheduled for the
        // configured delay and a message is posted to the UI handler.
        if (AlarmHandlerService.isRunning() && !fragment.settings.autoSnooze) {
            AlarmController alarm = fragment.alarmController;
            alarm.handler.removeCallbacks(alarm.pendingTask);
            alarm.running = false;
            WakeUpReceiver.snooze(alarm.context, fragment.settings.snoozeTimeInMillis);
            AlarmHandlerService.setRunning(alarm.context, false);
            alarm.uiHandler.post(new AlarmMessageTask(alarm, "S N O O Z E", (byte) 3, false));
        }
        fragment.removeCallbacks(refreshTask);
        fragment.removeCallbacks(fragment.updateTask);
        fragment.refreshLayout();
        // The overlay is shown at full opacity, and a layout refresh follows one second later.
        view.setVisibility(View.VISIBLE);
        ClockFragment.animateAlpha(view, 1.0f, 0);
        handler.postDelayed(refreshTask, 1000);

        return false;
    }

}
