/*
 * A single Runnable type whose behaviour is selected by kind. Each kind casts target to a
 * different type and performs one deferred step on it: blinking, ticking, scrolling, settling a
 * sheet, fading, delivering batched results, rebinding, and so on. Several kinds form repeating
 * loops: they remove the target's own pending runnable and then re-post it or post this instance
 * again. This keeps at most one copy queued per target. The caller must pair each kind with a
 * target of the matching type, or the cast fails at run time.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.firebirdberlin.nightdream.CustomAnalogClock;
import com.firebirdberlin.nightdream.NightDreamActivity;
import com.firebirdberlin.nightdream.NightDreamService;
import com.firebirdberlin.nightdream.PreferencesFragment;
import com.firebirdberlin.nightdream.R;
import com.firebirdberlin.nightdream.services.AlarmHandlerService;
import com.firebirdberlin.nightdream.ui.NotificationPreviewLayout;
import com.firebirdberlin.nightdream.ui.SidePanel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class DelayedAction implements Runnable {
    public final byte kind;
    public final Object target;
    public DelayedAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Blink loop: while the alarm service runs, blinkOn is toggled once per second.
                // When the service stops, blinkOn is forced off so the view does not freeze in the
                // lit state.
                AlarmClockView alarmClockView = (AlarmClockView) this.target;
                Handler handler = alarmClockView.handler;
                // Removing first means a repeated call cannot leave two blink callbacks queued.
                handler.removeCallbacks(alarmClockView.blinkRunnable);
                if (AlarmHandlerService.isRunning()) {
                    alarmClockView.blinkOn = !alarmClockView.blinkOn;
                    alarmClockView.invalidate();
                    handler.postDelayed(alarmClockView.blinkRunnable, 1000);
                } else {
                    alarmClockView.blinkOn = false;
                    alarmClockView.invalidate();
                }
                break;
            }
            case 1: {
                // Auto-scroll step. Each frame it scrolls the list by an amount derived from the
                // scroller's curve, then re-posts itself on the next animation frame until
                // shouldAnimate turns false or the ramp-down after stopTime has passed.
                ScrollAnimator scrollAnimator = (ScrollAnimator) this.target;
                ListViewHost listViewHost = scrollAnimator.view;
                ScrollScroller scroller = scrollAnimator.scroller;
                if (scrollAnimator.animating) {
                    // needsReset restarts the scroller's timing at the current animation time.
                    // stopTime −1 marks the scroller as not yet stopping.
                    if (scrollAnimator.needsReset) {
                        scrollAnimator.needsReset = false;
                        long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.startTime = currentTimeMillis;
                        scroller.stopTime = -1;
                        scroller.lastTime = currentTimeMillis;
                        scroller.stopValue = 0.5f;
                    }
                    // A non-positive stopTime means "still running". Otherwise frames continue
                    // only for rampDown milliseconds past stopTime.
                    if (scroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDown) {
                        if (!scrollAnimator.shouldAnimate()) {
                            scrollAnimator.animating = false;
                            break;
                        }

                        // The host's own touch handling is cancelled once with a synthetic
                        // ACTION_CANCEL, so it does not fight the programmatic scroll.
                        if (scrollAnimator.needsCancel) {
                            scrollAnimator.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            listViewHost.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        if (scroller.lastTime != 0) {
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.getValueAt(currentAnimationTimeMillis);
                            long elapsed = currentAnimationTimeMillis - scroller.lastTime;
                            scroller.lastTime = currentAnimationTimeMillis;
                            // The factor 4v − 4v² peaks at 1 when v is 0.5 and falls to 0 at v = 0
                            // and v = 1. For example, 16 ms elapsed at v = 0.5 gives 16 × 1 ×
                            // speed pixels, while v = 0.25 gives 16 × 0.75 × speed.
                            int distance = (int) (((float) elapsed) * ((4.0f * value) + (((-4.0f) * value) * value)) * scroller.speed);
                            scrollAnimator.listView.scrollListBy(distance);
                            listViewHost.postOnAnimation(this);
                            break;
                        } else {
                            // lastTime of 0 means the scroller's timing was never initialised, so
                            // no delta can be computed.
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                    } else {
                        scrollAnimator.animating = false;
                    }
                }
                break;
            }
            case 2: {
                SheetCallbackHolder sheetCallbackHolder = (SheetCallbackHolder) this.target;
                // The flag is cleared first so that settleTo can post this step again.
                sheetCallbackHolder.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetCallbackHolder.behavior;
                ViewRunnableHolder viewRunnableHolder = bottomSheetBehavior.viewDragHelper;
                // While the drag helper keeps settling, the step repeats. Once it has stopped, a
                // sheet still in state 2 is moved to the target state.
                if (viewRunnableHolder != null && viewRunnableHolder.keepSettling()) {
                    sheetCallbackHolder.settleTo(sheetCallbackHolder.targetState);
                } else if (bottomSheetBehavior.state == 2) {
                    bottomSheetBehavior.setState(sheetCallbackHolder.targetState);
                }
                break;
            }
            case 3: {
                // Analog clock tick: redraws now and re-arms only while there is no timer state or
                // the timer is ticking.
                CustomAnalogClock customAnalogClock = (CustomAnalogClock) this.target;
                Handler handler = customAnalogClock.handler;
                handler.removeCallbacks(customAnalogClock.tickRunnable);
                customAnalogClock.invalidate();
                ClockTimerState clockTimerState = customAnalogClock.timerState;
                if (clockTimerState == null || clockTimerState.ticking) {
                    // wait until the next full second
                    handler.postDelayed(customAnalogClock.tickRunnable, (1000 - (System.currentTimeMillis() % 1000)));
                }
                break;
            }
            case 4: {
                BaseDialogFragment dialogFragment = (BaseDialogFragment) this.target;
                // Forwards the dialog's dismissal to its stored listener. A null dismissListener
                // would throw here.
                dialogFragment.dismissListener.onDismiss(dialogFragment.dialog);
                break;
            }
            case 5: {
                ListViewHost listViewHost = (ListViewHost) this.target;
                // pendingRunnable is cleared before the state refresh so the host can schedule
                // this step again.
                listViewHost.pendingRunnable = null;
                listViewHost.drawableStateChanged();
                break;
            }
            case 6: {
                ((FragmentHost) this.target).runPending();
                break;
            }
            case 7: {
                ValueAnimatorHolder valueAnimatorHolder = (ValueAnimatorHolder) this.target;
                ValueAnimator valueAnimator = valueAnimatorHolder.animator;
                // State 1 means a running animation must be cancelled first. State 2 goes straight
                // to the fade-out. Any other state leaves the animator alone.
                byte state = valueAnimatorHolder.animationState;
                if (state != 1) {
                    if (state != 2) {
                        break;
                    }
                } else {
                    valueAnimator.cancel();
                }
                // Marks the fade-out as started, then animates from the current value to 0 over
                // 500 ms. getAnimatedValue must hold a Float, so this only works for a float
                // animator.
                valueAnimatorHolder.animationState = 3;
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                break;
            }
            case 8: {
                BaseFragment baseFragment = (BaseFragment) this.target;
                // Refresh only while the fragment still has a host, which skips work after it has
                // been detached.
                if (baseFragment.host != null) {
                    baseFragment.refresh();
                }
                break;
            }
            case 9: {
                ((ViewVisibilityHolder) this.target).setVisible(true);
                break;
            }
            case 10: {
                // Delivers a batch of pending responses. Each item with a handler receives either
                // the entry's error or, when there is none, the shared result via onResponse(item,
                // false). Items without a handler are skipped.
                ImageLoader itemClickListener = (ImageLoader) this.target;
                HashMap hashMap = (HashMap) itemClickListener.pending;
                for (ListEntry entry : (Collection<ListEntry>) hashMap.values()) {
                    ArrayList items = entry.items;
                    int size = items.size();
                    int index = 0;
                    while (index < size) {
                        ListItem item = (ListItem) items.get(index);
                        index++;
                        ItemHandler handler = item.handler;
                        if (handler != null) {
                            GenericException error = entry.error;
                            if (error == null) {
                                item.result = entry.result;
                                handler.onResponse(item, false);
                            } else {
                                handler.onError(error);
                            }
                        }
                    }
                }
                // The map is cleared and batchRunnable nulled after delivery, so the next request
                // starts a new batch.
                hashMap.clear();
                itemClickListener.batchRunnable = null;
                break;
            }
            case 11: {
                // Edge auto-scroll while an item is dragged. This computes how far the dragged
                // view pokes past the padded edges, lets the callback scale that by elapsed time,
                // scrolls, and re-posts itself while scrolling continues.
                RecyclerScrollTask recyclerScrollTask = (RecyclerScrollTask) this.target;
                if (recyclerScrollTask.selected != null) {
                    long now = System.currentTimeMillis();
                    long lastTime = recyclerScrollTask.scrollStartTime;
                    // scrollStartTime of Long.MIN_VALUE is the "not scrolling" marker, so the
                    // first frame of a scroll gets elapsed 0.
                    long elapsed = lastTime != Long.MIN_VALUE ? now - lastTime : 0;
                    RecyclerView.LayoutManager layoutManager = recyclerScrollTask.recyclerView.getLayoutManager();
                    Rect rect = recyclerScrollTask.tempRect;
                    // The rect is allocated lazily once and reused on later frames to hold the
                    // item decoration insets.
                    if (rect == null) {
                        recyclerScrollTask.tempRect = new Rect();
                        rect = recyclerScrollTask.tempRect;
                    }
                    layoutManager.calculateItemDecorationsForChild(recyclerScrollTask.selected.itemView, rect);
                    int scrollX;
                    int scrollY = 0;
                    if (layoutManager.canScrollHorizontally()) {
                        int left = (int) (recyclerScrollTask.startX + recyclerScrollTask.dx);
                        int paddingLeft = (left - recyclerScrollTask.tempRect.left) - recyclerScrollTask.recyclerView.getPaddingLeft();
                        float deltaX = recyclerScrollTask.dx;
                        // Moving left past the left padding scrolls by the negative overshoot.
                        // Moving right scrolls by how far the right edge passes the right padding,
                        // clamped at 0. Zero movement gives 0.
                        if (!(deltaX < 0) || paddingLeft >= 0) {
                            if (deltaX > 0) {
                                scrollX = ((recyclerScrollTask.selected.itemView.getWidth() + left) + recyclerScrollTask.tempRect.right) - (recyclerScrollTask.recyclerView.getWidth() - recyclerScrollTask.recyclerView.getPaddingRight());
                                if (scrollX <= 0) {
                                    scrollX = 0;
                                }
                            } else {
                                scrollX = 0;
                            }
                        } else {
                            scrollX = paddingLeft;
                        }
                    } else {
                        scrollX = 0;
                    }
                    if (layoutManager.canScrollVertically()) {
                        int top = (int) (recyclerScrollTask.startY + recyclerScrollTask.dy);
                        int paddingTop = (top - recyclerScrollTask.tempRect.top) - recyclerScrollTask.recyclerView.getPaddingTop();
                        float deltaY = recyclerScrollTask.dy;
                        // For example, startY 100 with dy −30 gives top 70. With inset 0 and
                        // padding 80, the overshoot is 70 − 0 − 80 = −10, so scrollY is −10.
                        // Downward, a 200 px item at top 650 in an 800 px list without padding
                        // overshoots by 50.
                        if (deltaY < 0 && paddingTop < 0) {
                            scrollY = paddingTop;
                        } else if (deltaY > 0) {
                            scrollY = ((recyclerScrollTask.selected.itemView.getHeight() + top) + recyclerScrollTask.tempRect.bottom) - (recyclerScrollTask.recyclerView.getHeight() - recyclerScrollTask.recyclerView.getPaddingBottom());
                            if (scrollY <= 0) {
                                scrollY = 0;
                            }
                        }
                    }
                    if (scrollX != 0) {
                        int width = recyclerScrollTask.selected.itemView.getWidth();
                        recyclerScrollTask.recyclerView.getWidth();
                        scrollX = recyclerScrollTask.callback.interpolateScroll(recyclerScrollTask.recyclerView, width, scrollX, elapsed);
                    }
                    if (scrollY != 0) {
                        int height = recyclerScrollTask.selected.itemView.getHeight();
                        recyclerScrollTask.recyclerView.getHeight();
                        scrollY = recyclerScrollTask.callback.interpolateScroll(recyclerScrollTask.recyclerView, height, scrollY, elapsed);
                    }
                    // No overshoot on either axis ends the scroll and resets the start marker, and
                    // this step is not re-posted.
                    if (scrollX == 0 && scrollY == 0) {
                        recyclerScrollTask.scrollStartTime = Long.MIN_VALUE;
                    } else {
                        // The start time is recorded only on the first scrolling frame, so elapsed
                        // keeps growing across frames.
                        if (recyclerScrollTask.scrollStartTime == Long.MIN_VALUE) {
                            recyclerScrollTask.scrollStartTime = now;
                        }
                        recyclerScrollTask.recyclerView.scrollBy(scrollX, scrollY);
                        ItemViewHolder selected = recyclerScrollTask.selected;
                        if (selected != null) {
                            // After scrolling, the dragged item may now overlap another position,
                            // so a move is checked.
                            recyclerScrollTask.moveIfNeeded(selected);
                        }
                        // Any queued copy of scrollRunnable is dropped before this instance is
                        // posted for the next frame, which keeps a single loop alive.
                        recyclerScrollTask.recyclerView.removeCallbacks(recyclerScrollTask.scrollRunnable);
                        recyclerScrollTask.recyclerView.postOnAnimation(this);
                    }
                }
                break;
            }
            case 12: {
                Object value;
                // The pending value is taken and replaced with NOT_SET under dataLock. setValue is
                // called outside the lock, so a concurrent post can queue the next value
                // meanwhile.
                synchronized (((DataHolder) this.target).dataLock) {
                    value = ((DataHolder) this.target).pendingData;
                    ((DataHolder) this.target).pendingData = DataHolder.NOT_SET;
                }
                ((DataHolder) this.target).setValue(value);
                break;
            }
            case 13: {
                ((TaskRunner) this.target).runNext();
                break;
            }
            case 14: {
                // Refreshes the controller, forces a new layout, and attaches a layout listener
                // (kind 3) to react once that layout has happened.
                PreferenceController controller = (PreferenceController) this.target;
                controller.refresh(true);
                controller.contentView.requestLayout();
                controller.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener2(controller, (byte) 3));
                break;
            }
            case 15: {
                PreferenceController preferenceController = ((PreferenceHolder) this.target).controller;
                // Runs the deferred apply only if the task is still pending. Clearing pendingTask
                // marks it done, and lastValue is applied only when autoApply is set.
                if (preferenceController.pendingTask != null) {
                    preferenceController.pendingTask = null;
                    if (preferenceController.autoApply) {
                        preferenceController.apply(preferenceController.lastValue);
                    }
                }
                break;
            }
            case 16: {
                NightDreamActivity nightDreamActivity = (NightDreamActivity) this.target;
                // Drops any queued copy of the pending runnable, then applies the settings
                // resolved for the current static mode.
                nightDreamActivity.handler.removeCallbacks(nightDreamActivity.pendingRunnable);
                nightDreamActivity.apply(nightDreamActivity.settings.resolve(NightDreamActivity.mode));
                break;
            }
            case 17: {
                NightDreamService nightDreamService = (NightDreamService) this.target;
                // Hands off from the service to the activity: resources are released and the
                // scheduled runnable removed before the activity starts and the service finishes.
                ServiceUtils.release(nightDreamService);
                nightDreamService.handler.removeCallbacks(nightDreamService.runnable);
                NightDreamActivity.start(nightDreamService, null);
                nightDreamService.finish();
                break;
            }
            case 18: {
                NotificationPreviewLayout notificationPreviewLayout = (NotificationPreviewLayout) this.target;
                // Fades the preview from opaque to invisible over 2 s. setFillAfter keeps it
                // invisible after the animation ends, and the end listener (kind 3) receives this
                // instance.
                notificationPreviewLayout.handler.removeCallbacks(notificationPreviewLayout.fadeRunnable);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(2000);
                alphaAnimation.setFillAfter(true);
                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setAnimationListener(new AnimationEndListener(this, (byte) 3));
                notificationPreviewLayout.preview.startAnimation(animationSet);
                break;
            }
            case 19: {
                ViewGroup viewGroup = ((FocusHolder) this.target).container;
                // Reports the container itself as an available focus target.
                viewGroup.focusableViewAvailable(viewGroup);
                break;
            }
            case 20: {
                PreferenceGroup preferenceGroup = (PreferenceGroup) this.target;
                synchronized (this) {
                    // Clears the group's id map. The lock taken is this runnable, not the group.
                    preferenceGroup.idMap.clear();
                }
                break;
            }
            case 21: {
                ((PreferenceRefresher) this.target).refresh();
                break;
            }
            // While the "notifications" screen is shown and the fragment is added, this polls
            // every 2 s and updates the summary and icon spacing of "showNotification" to match
            // whether notification policy access is granted. The polling stops once the screen
            // changes or the preference is missing.
            case 22: {
                PreferencesFragment preferencesFragment = (PreferencesFragment) this.target;
                Handler handler = preferencesFragment.handler;
                handler.removeCallbacks(preferencesFragment.notificationCheck);
                if ("notifications".equals(preferencesFragment.screen) && preferencesFragment.isAdded()) {
                    Preference preference = preferencesFragment.findCompatPreference("showNotification");
                    if (preference != null) {
                        if (!((NotificationManager) preferencesFragment.context.getSystemService(Context.NOTIFICATION_SERVICE)).isNotificationPolicyAccessGranted()) {
                            preference.setSummary(preferencesFragment.getString(R.string.showNotificationsAccessNotGranted));
                            preference.setIconSpaceReserved(false);
                        } else {
                            preference.setSummary(preferencesFragment.getString(R.string.showNotificationsAccessGranted));
                            preference.setIconSpaceReserved(true);
                        }
                        handler.postDelayed(preferencesFragment.notificationCheck, 2000);
                    }
                }
                break;
            }
            case 23: {
                // Runs the wrapped runnable and swallows any Exception. Only the tag "Executor" is
                // logged, not the exception itself.
                try {
                    ((Runnable) this.target).run();
                } catch (Exception e) {
                    FileContentsLog.log("Executor");
                }
                break;
            }
            case 24: {
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // Shows the keyboard once for a request made earlier, then clears the flag so it
                // is not shown again.
                if (searchAutoComplete.hasPendingShowSoftInputRequest) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.hasPendingShowSoftInputRequest = false;
                }
                break;
            }
            case 25: {
                SidePanel sidePanel = (SidePanel) this.target;
                // Removes a queued update before updating now, so one update replaces any that
                // were waiting.
                sidePanel.removeCallbacks(sidePanel.updateRunnable);
                sidePanel.update();
                break;
            }
            case 26: {
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                break;
            }
            case 27: {
                // Opens the toolbar's overflow menu only when both the menu view and its presenter
                // exist. Otherwise nothing happens.
                ActionMenuView actionMenuView = ((Toolbar) this.target).menuView;
                if (actionMenuView != null) {
                    MenuPresenter presenter = actionMenuView.presenter;
                    if (presenter != null) {
                        presenter.showMenu();
                        break;
                    }
                }
                break;
            }
            case 28: {
                // pendingRebind is cleared under a lock on this runnable, so a later change can
                // schedule another rebind.
                synchronized (this) {
                    ((BindingInflater) this.target).pendingRebind = false;
                }
                // release every reference that has been collected in the meantime
                while (true) {
                    Reference poll = BindingInflater.REFERENCE_QUEUE.poll();
                    if (poll == null) {
                        break;
                    } else if (poll instanceof ReferenceCleaner) {
                        ((ReferenceCleaner) poll).unregister();
                    }
                }
                // When attached, a rebind already in progress is deferred through requestRebind.
                // Otherwise pending bindings run with the rebinding flag set around
                // executeBindings.
                if (((BindingInflater) this.target).root.isAttachedToWindow()) {
                    BindingInflater bindingInflater = (BindingInflater) this.target;
                    if (bindingInflater.rebinding) {
                        bindingInflater.requestRebind();
                        break;
                    } else if (bindingInflater.hasPendingBindings()) {
                        ((BindingInflater) this.target).rebinding = true;
                        BindingInflater bindingInflater2 = (BindingInflater) this.target;
                        bindingInflater2.executeBindings();
                        bindingInflater2.rebinding = false;
                        break;
                    }
                    break;
                }
                // When detached, the attach listener is removed and re-added so it is registered
                // exactly once and triggers the binding later.
                BindingInflater bindingInflater3 = (BindingInflater) this.target;
                bindingInflater3.root.removeOnAttachStateChangeListener(BindingInflater.ATTACH_LISTENER);
                ((BindingInflater) this.target).root.addOnAttachStateChangeListener(BindingInflater.ATTACH_LISTENER);
                break;
            }
            default: {
                ((DragStateHolder) this.target).setState(0);
                break;
            }
        }
    }
}
