package com.firebirdberlin.nightdream.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;

import com.firebirdberlin.nightdream.R;

import unnamed.ActionClickListener;
import unnamed.ImportAction;
import unnamed.Preferences;

/**
 * The clock layout setting with a preview of the layout; importing a layout needs the
 * "actions" purchase (ActionClickListener 0).
 */
public class ClockLayoutPreviewPreference extends Preference {
    public final Context context;
    public final Activity ownerActivity;
    public ImportAction importAction;
    // opens the settings page of the current layout; none on that page itself
    public Runnable settingsAction;

    public ClockLayoutPreviewPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.ownerActivity = context instanceof Activity ? (Activity) context : null;
        setWidgetLayoutResource(R.layout.clock_layout_preference_buttons);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        View settings = view.findViewById(R.id.clockLayoutSettings);
        settings.setVisibility(settingsAction != null ? View.VISIBLE : View.GONE);
        settings.setOnClickListener(button -> settingsAction.run());
    }

    public final boolean isPurchased(String productId) {
        return Preferences.getInstance(context).isPurchased(productId);
    }

    /** A click on the preview imports a layout file (ActionClickListener 0 asks for the purchase). */
    @Override
    protected void onClick() {
        new ActionClickListener(this, (byte) 0).onClick(null);
    }

    /** Redraws the preview after a setting of the layout changed. */
    public final void refresh() {
        notifyChanged();
    }
}
