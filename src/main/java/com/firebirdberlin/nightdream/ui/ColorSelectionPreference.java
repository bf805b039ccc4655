package com.firebirdberlin.nightdream.ui;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/** A colour setting; the chosen colour is stored under the key its swatch carries as tag. */
public class ColorSelectionPreference extends Preference {

    public ColorSelectionPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setColor(int color, String key) {
        getSharedPreferences().edit().putInt(key, color).apply();
    }

    @Override
    public boolean callChangeListener(Object newValue) {
        return super.callChangeListener(newValue);
    }

    @Override
    public void notifyChanged() {
        super.notifyChanged();
    }
}
