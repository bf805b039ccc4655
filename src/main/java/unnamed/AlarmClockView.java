/*
 * Draws one line of text, the bell and the next ring time, centred in the view, and sizes itself
 * from the paint's font metrics. refresh rebuilds the text from nextAlarm and the expanded flag. A
 * tap that moves less than the touch slop flips expanded, which adds the weekday, and then
 * remeasures and redraws the view. While blinkOn is set, the text is drawn at half alpha.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.firebirdberlin.nightdream.services.AlarmHandlerService;

import java.util.Calendar;

/**
 * The next alarm at the bottom of the clock: a bell and the time it rings. A tap toggles the
 * expanded view, which adds the weekday; the bell is dimmed on every other blink while an alarm
 * rings.
 */
public final class AlarmClockView extends View {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * When this is null, refresh shows only the bell while the alarm service runs, and otherwise
     * empty text, which onDraw skips.
     */
    public AlarmTime nextAlarm;
    public String text = "";
    public boolean touching = false;
    public boolean moving = false;
    public boolean expanded = false;
    public boolean blinkOn = false;
    // dims the bell on every other second while an alarm rings
    public final DelayedAction blinkRunnable = new DelayedAction(this, (byte) 0);
    // where the finger went down, -1 while untouched
    public float dragOffset = -1.f;
    // set while the window is not shown, e.g. the activity is stopped
    public boolean paused = false;

    public AlarmClockView(Context context) {
        this(context, null);
    }

    public AlarmClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
    }

    /**
     * Only text changes here; callers that change nextAlarm or expanded must call this and then
     * relayout and redraw. Example: an alarm at 7:05 with a 24-hour clock gives "⏰ 07:05", and
     * when expanded the short weekday comes first, as in "⏰ Mon 07:05".
     */
    public void refresh() {
        if (nextAlarm == null) {
            // while an alarm rings there is no next alarm, only the bell
            text = AlarmHandlerService.isRunning() ? "⏰" : "";
            return;
        }
        // Gives the alarm's fixed moment, or its next ring time counted from now.
        Calendar time = nextAlarm.toCalendar();
        String format = DateFormat.is24HourFormat(getContext()) ? "HH:mm" : "h:mm a";
        text = "⏰ " + DateFormat.format(expanded ? "EEE " + format : format, time);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        paused = visibility != VISIBLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int height = (int) Math.ceil(metrics.descent - metrics.ascent) + getPaddingTop() + getPaddingBottom();
        // When the text is empty, a placeholder width is measured, so the view keeps its space
        // before an alarm is known.
        int width = (int) Math.ceil(paint.measureText(text.isEmpty() ? "⏰ 00:00" : text)) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text.isEmpty()) {
            return;
        }
        // The shared paint's alpha is saved and restored, so halving it does not build up over
        // draws; for example, 255 is drawn as 127 and then set back to 255.
        int alpha = paint.getAlpha();
        if (blinkOn) {
            paint.setAlpha(alpha / 2);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The ascent is negative, so this baseline puts the middle of the glyph box at half the
        // view height.
        float y = (getHeight() - metrics.ascent - metrics.descent) / 2.f;
        canvas.drawText(text, getWidth() / 2.f, y, paint);
        paint.setAlpha(alpha);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Returning true here is needed to receive the later move and up events.
            case MotionEvent.ACTION_DOWN:
                touching = true;
                moving = false;
                dragOffset = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel beyond the touch slop counts as a drag, and a drag stops
                // the release from toggling.
                if (Math.abs(event.getX() - dragOffset) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moving = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moving) {
                    expanded = !expanded;
                    refresh();
                    // The expanded text is wider, so onMeasure must run again.
                    requestLayout();
                    invalidate();
                    performClick();
                }
                touching = false;
                moving = false;
                dragOffset = -1.f;
                return true;
            // A cancelled gesture resets the touch state without toggling.
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                moving = false;
                dragOffset = -1.f;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
