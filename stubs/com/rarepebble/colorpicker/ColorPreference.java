// A stand-in for com.rarepebble.colorpicker.ColorPreference (a colour preference with a picker dialog).
package com.rarepebble.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;

import com.firebirdberlin.nightdream.R;

import unnamed.ClickListener;
import unnamed.ColorHolder;
import unnamed.OptionClickListener;

/** Stores the chosen colour as an int under its key; no stored colour means the default. */
public class ColorPreference extends DialogPreference {

    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** OK stores the picker's colour; the neutral button goes back to the default colour. */
    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        ColorHolder picker = new ColorHolder(getContext(), getPersistedInt(0xff000000));
        builder.setView(picker)
                .setPositiveButton(android.R.string.ok, new ClickListener(this, picker, (byte) 0))
                .setNeutralButton(R.string.color_default, new OptionClickListener(this, (byte) 0));
    }

    /** Whether the change listener accepts the colour (null: back to the default). */
    @Override
    public final boolean callChangeListener(Object color) {
        return super.callChangeListener(color);
    }

    /** Stores the colour, or removes it for null. */
    public final void setColor(Integer color) {
        if (color == null) {
            getEditor().remove(getKey()).apply();
        } else {
            persistInt(color);
        }
        notifyChanged();
    }
}
