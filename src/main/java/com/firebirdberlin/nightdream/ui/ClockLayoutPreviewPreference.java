package com.firebirdberlin.nightdream.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;

import com.firebirdberlin.nightdream.R;

import unnamed.ActionClickListener;
import unnamed.ClockSettings;
import unnamed.DialogClickHandler;
import unnamed.LayoutPreferences;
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
        setLayoutResource(R.layout.clock_layout_preference);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        View settings = view.findViewById(R.id.clockLayoutSettings);
        settings.setVisibility(settingsAction != null ? View.VISIBLE : View.GONE);
        settings.setOnClickListener(button -> settingsAction.run());
        ClockLayout preview = view.findViewById(R.id.clockLayoutPreviewClock);
        preview.setLayout(new ClockSettings(context).clockLayout);
        preview.setTypeface(new ClockSettings(context).getTypeface());
        view.findViewById(R.id.clockLayoutPick).setOnClickListener(button -> pickLayout());
    }

    /** The list of the clock layouts; a pick is stored through DialogClickHandler 0. */
    private void pickLayout() {
        CharSequence[] names = new CharSequence[ClockSettings.LAYOUT_COUNT];
        for (int i = 0; i < names.length; i++) {
            names[i] = context.getString(LayoutPreferences.isAnalog(i) ? R.string.clock_layout_name_analog : R.string.clock_layout_name, i + 1);
        }
        new AlertDialog.Builder(context).setTitle(getTitle())
                .setSingleChoiceItems(names, new ClockSettings(context).clockLayout, (dialog, which) -> {
                    new DialogClickHandler(this, which, (byte) 0).onClick(dialog, which);
                    dialog.dismiss();
                })
                .show();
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
