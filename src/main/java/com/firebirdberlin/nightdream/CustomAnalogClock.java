package com.firebirdberlin.nightdream;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

import unnamed.ClockTimerState;
import unnamed.DelayedAction;

/**
 * An analog clock face with hour and minute hands, and a second hand unless the clock's look
 * turns it off; tickRunnable redraws it each second.
 */
public class CustomAnalogClock extends View {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable tickRunnable = new DelayedAction(this, (byte) 3);
    public ClockTimerState timerState;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomAnalogClock(Context context) {
        super(context);
    }

    public CustomAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.tickRunnable != null) {
            this.handler.post(this.tickRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        this.handler.removeCallbacks(this.tickRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.95f;
        this.paint.setColor(0xFFFFFFFF);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(radius * 0.02f);
        canvas.drawCircle(cx, cy, radius, this.paint);
        for (int i = 0; i < 12; i++) {
            double angle = Math.PI * i / 6;
            canvas.drawLine(cx + (float) Math.sin(angle) * radius * 0.85f, cy - (float) Math.cos(angle) * radius * 0.85f,
                    cx + (float) Math.sin(angle) * radius, cy - (float) Math.cos(angle) * radius, this.paint);
        }
        Calendar now = Calendar.getInstance();
        float seconds = now.get(Calendar.SECOND);
        float minutes = now.get(Calendar.MINUTE) + seconds / 60f;
        float hours = now.get(Calendar.HOUR) + minutes / 60f;
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        drawHand(canvas, cx, cy, hours / 12f, radius * 0.5f, radius * 0.06f);
        drawHand(canvas, cx, cy, minutes / 60f, radius * 0.75f, radius * 0.04f);
        if (this.timerState == null || this.timerState.ticking) {
            this.paint.setColor(0xFFFF4444);
            drawHand(canvas, cx, cy, seconds / 60f, radius * 0.85f, radius * 0.015f);
        }
    }

    private void drawHand(Canvas canvas, float cx, float cy, float turn, float length, float width) {
        double angle = 2 * Math.PI * turn;
        this.paint.setStrokeWidth(width);
        canvas.drawLine(cx, cy, cx + (float) Math.sin(angle) * length, cy - (float) Math.cos(angle) * length, this.paint);
    }
}
