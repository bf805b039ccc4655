/*
 * Draws an analog clock face centred in the view, scaled to 95% of half its shorter side. The look
 * comes from ClockPresenter.load into a ClockTimerState. It is loaded once in the constructor, so
 * onDraw never sees a null look, and again on every preference change while the view is attached.
 * onDraw reads that look and the current time on each pass and paints in a fixed order:
 * background, rings, ticks, numbers, AM/PM label, then the hands. A single Paint is shared by all
 * these steps, so each step sets the style, width or colour it needs before drawing.
 */
package com.firebirdberlin.nightdream;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

import unnamed.ClockPresenter;
import unnamed.ClockSettings;
import unnamed.ClockTimerState;
import unnamed.DelayedAction;

/**
 * An analog clock face in the look that ClockTimerState holds (hour and minute ticks, decoration,
 * numbers, hand shape, background), with a second hand unless the look turns it off;
 * tickRunnable redraws it each second. The look follows the settings while the clock is shown.
 */
public class CustomAnalogClock extends View implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * This handler uses the main looper, so anything posted to it, including tickRunnable, runs on
     * the UI thread that owns the view.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * It is posted once on attach and its pending posts are removed on detach. The null check in
     * onAttachedToWindow means setting this to null leaves the clock unposted.
     */
    public Runnable tickRunnable = new DelayedAction(this, (byte) 3);
    /**
     * Each loadLook passes the previous instance back into presenter.load; only the first load
     * starts from a new ClockTimerState.
     */
    public ClockTimerState timerState;
    /**
     * One Paint is reused for every shape and mutated step by step, so its state carries over from
     * one step to the next.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ClockPresenter presenter;
    /**
     * This is null when the look names no background or when no drawable matches the name.
     */
    private Drawable background;

    public CustomAnalogClock(Context context) {
        this(context, null);
    }

    public CustomAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Loading here rather than on attach means onDraw always finds a non-null timerState.
        this.presenter = new ClockPresenter(ClockSettings.getPreferences(context));
        loadLook();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered here and unregistered on detach, so a detached view no longer
        // reloads its look.
        this.presenter.preferences.registerOnSharedPreferenceChangeListener(this);
        if (this.tickRunnable != null) {
            this.handler.post(this.tickRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        this.presenter.preferences.unregisterOnSharedPreferenceChangeListener(this);
        // This drops any pending post of tickRunnable, so nothing queued runs against the view
        // once it has left the window.
        this.handler.removeCallbacks(this.tickRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Any key reloads the whole look, not only the entry that changed.
        loadLook();
        invalidate();
    }

    // the stored look; ticking stays as the clock's owner set it
    private void loadLook() {
        this.timerState = this.presenter.load(this.timerState != null ? this.timerState : new ClockTimerState());
        this.background = null;
        if (this.timerState.backgroundUri != null) {
            // the face backgrounds are the app's drawables, named by the address's last segment
            int id = getResources().getIdentifier(Uri.parse(this.timerState.backgroundUri).getLastPathSegment(),
                    "drawable", getContext().getPackageName());
            // getIdentifier returns 0 when no drawable in this package has that name; the face is
            // then drawn without a background.
            this.background = id != 0 ? getContext().getDrawable(id) : null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ClockTimerState look = this.timerState;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For example, a 400×600 view gives cx 200, cy 300 and radius 0.95 × 200 = 190.
        float radius = Math.min(cx, cy) * 0.95f;
        if (this.background != null) {
            // The background gets a square of side 2 × radius around the centre; in the example
            // above that is 10,110 to 390,490.
            this.background.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
            this.background.draw(canvas);
        }
        // The colour is reset on every frame because the second hand leaves the paint red.
        this.paint.setColor(0xFFFFFFFF);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        // decoration 2 minute ring, 3 hour ring, 4 both, 5 quarter marks, 6 labels, 7 all of them
        int decoration = look.decorationStyle;
        this.paint.setStrokeWidth(radius * 0.015f);
        if (decoration == 2 || decoration == 4 || decoration == 7) {
            canvas.drawCircle(cx, cy, radius, this.paint);
        }
        if (decoration == 3 || decoration == 4 || decoration == 7) {
            canvas.drawCircle(cx, cy, radius * 0.8f, this.paint);
        }
        if (decoration == 5 || decoration == 7) {
            this.paint.setStrokeWidth(radius * 0.05f);
            for (int i = 0; i < 4; i++) {
                // i/4 gives 0, 0.25, 0.5 and 0.75 of a turn, which are the 12, 3, 6 and 9 o'clock
                // marks, drawn between 0.7 and 0.8 of the radius.
                radial(canvas, cx, cy, i / 4f, radius * 0.7f, radius * 0.8f);
            }
        }
        // ticks: 1 none, 2 dots, 3 lines; minute ticks leave the hour places free
        for (int i = 0; i < 60; i++) {
            // Twelve of the 60 places (0, 5, …, 55) are hour places.
            boolean hour = i % 5 == 0;
            int style = hour ? look.hourTickStyle : look.minuteTickStyle;
            float length = hour ? 0.1f : 0.04f;
            this.paint.setStrokeWidth(radius * (hour ? 0.03f : 0.012f));
            if (style == 2) {
                this.paint.setStyle(Paint.Style.FILL);
                // π·i/30 equals 2π·i/60. For i = 15 the angle is π/2, so sin is 1 and cos is 0,
                // which puts the dot to the right of centre (3 o'clock). y subtracts cos because
                // screen y grows downward.
                double angle = Math.PI * i / 30;
                canvas.drawCircle(cx + (float) Math.sin(angle) * radius * 0.93f, cy - (float) Math.cos(angle) * radius * 0.93f,
                        radius * (hour ? 0.035f : 0.015f), this.paint);
                // Back to STROKE, so the line ticks and later steps are not drawn filled.
                this.paint.setStyle(Paint.Style.STROKE);
            } else if (style == 3) {
                // Lines end at 0.98 of the radius: hour ticks run from 0.88 to 0.98, minute ticks
                // from 0.94 to 0.98.
                radial(canvas, cx, cy, i / 60f, radius * (0.98f - length), radius * 0.98f);
            }
        }
        // numbers: 1 none, 2 the quarters, 3 all hours
        if (look.numberStyle > 1) {
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.setTextSize(radius * 0.15f);
            for (int i = 1; i <= 12; i++) {
                // Any numberStyle above 1 other than 3 shows only 3, 6, 9 and 12.
                if (look.numberStyle == 3 || i % 3 == 0) {
                    double angle = Math.PI * i / 6;
                    // π·i/6 puts 3 at π/2 (right). Subtracting (ascent + descent)/2 centres the
                    // digit vertically because ascent is negative; for example, ascent −22 and
                    // descent 6 shift the baseline down by 8.
                    canvas.drawText(String.valueOf(i), cx + (float) Math.sin(angle) * radius * 0.58f,
                            cy - (float) Math.cos(angle) * radius * 0.58f - (this.paint.ascent() + this.paint.descent()) / 2, this.paint);
                }
            }
        }
        // One Calendar read serves both the label and the hands, so they show the same instant.
        Calendar now = Calendar.getInstance();
        if (decoration == 6 || decoration == 7) {
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.paint.setTextSize(radius * 0.1f);
            canvas.drawText(now.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM", cx, cy + radius * 0.4f, this.paint);
        }
        float seconds = now.get(Calendar.SECOND);
        float minutes = now.get(Calendar.MINUTE) + seconds / 60f;
        // For 10:30:15, minutes are 30.25, hours are 10.504 and the hour hand turns 10.504/12 ≈
        // 0.875. HOUR runs 0–11, so 12 o'clock gives turn 0.
        float hours = now.get(Calendar.HOUR) + minutes / 60f;
        drawHand(canvas, cx, cy, hours / 12f, radius * 0.5f, radius * 0.06f, look.handShape);
        drawHand(canvas, cx, cy, minutes / 60f, radius * 0.75f, radius * 0.04f, look.handShape);
        if (look.ticking) {
            this.paint.setColor(0xFFFF4444);
            // The second hand is always shape 1, whatever handShape says.
            drawHand(canvas, cx, cy, seconds / 60f, radius * 0.85f, radius * 0.015f, 1);
        }
    }

    private void radial(Canvas canvas, float cx, float cy, float turn, float from, float to) {
        // turn is a fraction of a full circle: 0 points to 12 o'clock and it grows clockwise.
        double angle = 2 * Math.PI * turn;
        canvas.drawLine(cx + (float) Math.sin(angle) * from, cy - (float) Math.cos(angle) * from,
                cx + (float) Math.sin(angle) * to, cy - (float) Math.cos(angle) * to, this.paint);
    }

    // shapes: 1 a thin line, 2 tapered to the tip, 3 a line with an arrow head
    private void drawHand(Canvas canvas, float cx, float cy, float turn, float length, float width, int shape) {
        double angle = 2 * Math.PI * turn;
        float sin = (float) Math.sin(angle);
        float cos = (float) Math.cos(angle);
        this.paint.setStyle(Paint.Style.STROKE);
        // Only shape 1 gets half the width as stroke. Any shape other than 1 and 2 draws like 3.
        this.paint.setStrokeWidth(shape == 1 ? width * 0.5f : width * 0.4f);
        if (shape != 2) {
            canvas.drawLine(cx, cy, cx + sin * length, cy - cos * length, this.paint);
        }
        if (shape == 1) {
            return;
        }
        // a triangle: tapered from the centre, or the arrow's head near the tip
        float base = shape == 2 ? 0f : length * 0.8f;
        Path path = new Path();
        path.moveTo(cx + sin * length, cy - cos * length);
        // (cos, sin) is perpendicular to the hand's direction (sin, −cos). At turn 0 the tip is
        // (cx, cy − length) and the corners are (cx ± width, cy − base).
        path.lineTo(cx + sin * base + cos * width, cy - cos * base + sin * width);
        path.lineTo(cx + sin * base - cos * width, cy - cos * base - sin * width);
        path.close();
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, this.paint);
    }
}
