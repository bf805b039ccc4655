/*
 * Runs one of two touch actions for a PopupTouchForwarder, chosen by the mode byte. Mode 0 only
 * asks the view's parent to stop intercepting touches, and any other mode tries to hand the
 * current touch sequence over to the forwarder.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class PressRunnable implements Runnable {
    public final byte mode;
    public final PopupTouchForwarder owner;
    public PressRunnable(PopupTouchForwarder owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void run() {
        byte mode = this.mode;
        PopupTouchForwarder owner = this.owner;
        switch (mode) {
            case 0 -> {
                // 阻止父级拦截后续事件
                ViewParent parent = owner.view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
            default -> {
                // 取消待执行回调
                owner.cancelPendingCallbacks();

                View target = owner.view;

                // 验证View状态
                if (!target.isEnabled() || target.isLongClickable() ||
                        !owner.tryForwardTouch()) {
                    return;
                }

                // 立即中断父级手势检测
                target.getParent().requestDisallowInterceptTouchEvent(true);

                // 生成并处理ACTION_CANCEL事件
                final long time = SystemClock.uptimeMillis();
                // A synthetic ACTION_CANCEL at the current time ends the view's own handling of
                // the gesture. The event comes from the platform pool and is recycled right after
                // use.
                final MotionEvent cancelEvent = MotionEvent.obtain(
                        time, time,
                        MotionEvent.ACTION_CANCEL, 0, 0, 0
                );

                target.onTouchEvent(cancelEvent);
                cancelEvent.recycle();

                owner.touchActive = true; // 标记触摸序列已激活
            }
        }
    }
}
