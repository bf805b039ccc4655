/*
 * Turns a drag that starts on a view into a touch stream for a popup list. While idle it watches
 * for a down event, posts two delayed runnables and, when a move leaves the view's bounds plus
 * touch slop, asks the subclass through tryForwardTouch whether to start forwarding. While
 * forwarding is active, each event is moved from this view's coordinates into the list's and
 * passed on under the pointer id recorded at the down event. Subclasses supply the popup and the
 * start of forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class PopupTouchForwarder
    implements View.OnTouchListener, View.OnAttachStateChangeListener {
  public final int tapTimeout;
  public final float touchSlop;
  /**
   * Scratch buffer reused for both screen-location lookups on each forwarded event.
   */
  public final int[] location;
  /**
   * Midpoint of the long-press and tap timeouts: with 500 ms and 100 ms this is 300 ms.
   */
  public final int longPressTimeout;
  public boolean touchActive;
  public int pointerId;
  public PressRunnable longPressCallback;
  public PressRunnable tapCallback;
  public final View view;

  public PopupTouchForwarder(View view) {
    this.location = new int[2];
    this.view = view;
    view.setLongClickable(true);
    view.addOnAttachStateChangeListener(this);

    this.touchSlop =
        ViewConfiguration.get(view.getContext())
            .getScaledTouchSlop();
    int tapTimeout = ViewConfiguration.getTapTimeout();
    this.tapTimeout = tapTimeout;
    this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    boolean touchActive = this.touchActive;
    View view = this.view;
    boolean retValue;

    if (touchActive) {
      ListPopup popup = getPopup();
      boolean isPopupVisible;
      // Forwarding continues only if a popup exists and is showing and its list view is shown.
      if (popup != null && popup.isShowing()) {
        isPopupVisible = true;
      } else {
        isPopupVisible = false;
      }

      if (!isPopupVisible) {
        isPopupVisible = false;
      } else {
        ListViewHost listView = popup.getListView();
        if (listView == null || !listView.isShown()) {
          isPopupVisible = false;
        } else {
          MotionEvent nEvent = MotionEvent.obtainNoHistory(event);
          int[] loc = this.location;

          // Adding this view's screen origin and then subtracting the list's turns view-local
          // coordinates into list-local ones.
          view.getLocationOnScreen(loc);
          nEvent.offsetLocation(loc[0], loc[1]);

          listView.getLocationOnScreen(loc);
          nEvent.offsetLocation(-loc[0], -loc[1]);

          isPopupVisible = listView.forwardTouch(nEvent, this.pointerId);
          nEvent.recycle();

          int action = event.getActionMasked();
          int bitValue = 0;
          // Masked action 1 is up and 3 is cancel; either ends forwarding even when the list
          // accepted the event.
          if (action != 1 && action != 3) {
            bitValue = 1;
          }

          if (isPopupVisible && bitValue != 0) {
            isPopupVisible = true;
          } else {
            isPopupVisible = false;
          }
        }
      }

      if (isPopupVisible) {
          retValue = true;
      } else {
          // When forwarding ends the popup is dismissed; since the base dismissPopup returns true,
          // the result becomes false unless a subclass returns false to keep consuming.
          boolean dismissed = this.dismissPopup();
        if (dismissed) {
          retValue = false;
        } else {
          retValue = true;
        }
      }
    } else {
        int action = -1;

        if (!view.isEnabled()) {
            retValue = false;
        } else {
            action = event.getActionMasked();
            if (action == 0) {
                // Only this pointer is tracked later, for the slop check and for forwarding.
                this.pointerId = event.getPointerId(0);
                PressRunnable longPress = this.longPressCallback;
                if (longPress == null) {
                    longPress = new PressRunnable(this, (byte) 0);
                    this.longPressCallback = longPress;
                }
                // The runnable stored in longPressCallback is posted after the tap timeout, and
                // the one in tapCallback after the averaged timeout.
                view.postDelayed(longPress, tapTimeout);

                PressRunnable tap = this.tapCallback;
                if (tap == null) {
                    tap = new PressRunnable(this, (byte) 1);
                    this.tapCallback = tap;
                }
                view.postDelayed(tap, longPressTimeout);
                retValue = false;
            } else {
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            retValue = false;
                        } else {
                            this.cancelPendingCallbacks();
                            retValue = false;
                        }
                    } else {
                        // A negative index means the tracked pointer is not in this event, so
                        // nothing happens.
                        int pointerIndex = event.findPointerIndex(this.pointerId);
                        if (pointerIndex >= 0) {
                            float x = event.getX(pointerIndex);
                            float y = event.getY(pointerIndex);
                            
                            float slop = this.touchSlop;
                            float negSlop = -slop;
                            float viewWidth = (float)(view.getRight() - view.getLeft());
                            float viewHeight = (float)(view.getBottom() - view.getTop());

                            // Bounds are widened by the slop on every side: with slop 8 and width
                            // 100, x counts as inside from -8 up to but not including 108.
                            boolean inside = x >= negSlop && y >= negSlop && x < viewWidth + slop && y < viewHeight + slop;
                            
                            if (!inside) {
                                this.cancelPendingCallbacks();
                                // The parent is told not to intercept before the subclass may
                                // start forwarding, so the rest of the gesture stays with this
                                // view.
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                                boolean forwarded = this.tryForwardTouch();
                                retValue = forwarded;
                                if (forwarded) {
                                    retValue = true;
                                }
                            } else {
                                retValue = false;
                            }
                        } else {
                            retValue = false;
                        }
                    }
                } else {
                    this.cancelPendingCallbacks();
                    retValue = false;
                }
            }
        }

        // On starting to forward, a synthetic cancel is sent to the view itself so its own press
        // and click handling stops.
        if (retValue) {
            long now = SystemClock.uptimeMillis();
            MotionEvent cancelEvent = MotionEvent.obtain(
                    now,
                    now,
                    MotionEvent.ACTION_CANCEL,
                    0.0f, 0.0f, 0);
            view.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
        }
    }
    
    // The result becomes the new mode, and the previous mode is OR-ed in so the event that ends
    // forwarding is still consumed.
    this.touchActive = retValue;
    return (retValue || touchActive);
  }

  /**
   * Removes whichever press runnables have been created; neither is created before the first down
   * event.
   */
  public final void cancelPendingCallbacks() {
    PressRunnable tap = this.tapCallback;
    if (tap != null) {
      view.removeCallbacks(tap);
    }
    PressRunnable longPress = this.longPressCallback;
    if (longPress != null) {
      view.removeCallbacks(longPress);
    }
  }

  public abstract boolean tryForwardTouch();

  public abstract ListPopup getPopup();

  /**
   * Dismisses the popup if it is showing and returns true whether or not anything was dismissed.
   */
  public boolean dismissPopup() {
    ListPopup popup = getPopup();
    if (popup != null && popup.isShowing()) {
      popup.dismiss();
    }
    return true;
  }

  @Override
  public final void onViewAttachedToWindow(View v) {}

  @Override
  public final void onViewDetachedFromWindow(View v) {
    this.touchActive = false;
    this.pointerId = -1;
    PressRunnable longPress = this.longPressCallback;
    if (longPress != null) {
      view.removeCallbacks(longPress);
    }
  }
}
