package com.firebirdberlin.nightdream.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebirdberlin.nightdream.R;

import unnamed.DelayedAction;
import unnamed.SidePanelSlideTask;

/**
 * A column of buttons at the left or right edge of the clock. Closed, it waits one full width
 * beyond its edge; open() and close() slide it in and out.
 */
public final class SidePanel extends LinearLayout {
    public final TextView torchIcon;
    // 0 at the left edge, 1 at the right, taken from where the panel is laid out.
    public int side = 0;
    public boolean isOpen = false;
    public final DelayedAction updateRunnable = new DelayedAction(this, (byte) 25);

    public SidePanel(Context context) {
        this(context, null);
    }

    public SidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(0xcc202020);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        torchIcon = new TextView(context);
        torchIcon.setText(R.string.side_panel_torch);
        torchIcon.setPadding(pad, pad, pad, pad);
        torchIcon.setVisibility(GONE);
        addView(torchIcon);
        setTorchIconActive(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            View parent = (View) getParent();
            side = parent != null && (l + r) / 2 > parent.getWidth() / 2 ? 1 : 0;
            // A closed panel is moved out of sight whenever its size or place changes.
            if (!isOpen) {
                post(new SidePanelSlideTask(this, (byte) 2));
            }
        }
    }

    public void open() {
        isOpen = true;
        post(new SidePanelSlideTask(this, (byte) 0));
        post(updateRunnable);
    }

    public void close() {
        isOpen = false;
        post(new SidePanelSlideTask(this, (byte) 1));
    }

    /** Shows the stored torch state again. */
    public void update() {
        setTorchIconActive(getContext().getSharedPreferences("defaults", Context.MODE_PRIVATE).getBoolean("flashlightIsOn", false));
    }

    public void setTorchIconVisibility(boolean visible) {
        torchIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTorchIconActive(boolean active) {
        torchIcon.setTextColor(active ? 0xffffc107 : Color.GRAY);
        torchIcon.setActivated(active);
    }
}
