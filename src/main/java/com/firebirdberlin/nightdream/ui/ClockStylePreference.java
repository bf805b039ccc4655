/*
 * Binds and handles one analog-clock look setting, chosen by the preference key. style() maps the
 * key to a triple of listener kind, string-array resource and current index, or null for any other
 * key; onBindView uses it to fill the summary, and onClick uses it to choose between a
 * single-choice list and a dialog of face-background suggestions. Each call builds a fresh
 * ClockPresenter over the clock preferences and loads a fresh ClockTimerState, so nothing but the
 * summary view kept in label carries over from bind to click.
 */
package com.firebirdberlin.nightdream.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;

import com.firebirdberlin.nightdream.R;

import java.util.ArrayList;

import unnamed.ClickAction;
import unnamed.ClockDialogHolder;
import unnamed.ClockPresenter;
import unnamed.ClockSettings;
import unnamed.ClockTimerState;
import unnamed.NetworkHelper;
import unnamed.OptionClickListener;
import unnamed.Suggestion;
import unnamed.SuggestionAdapter;
import unnamed.SuggestionDialogFragment;

/**
 * One look of the analog clock, by its key: a style list (OptionClickListener 1-5) or the face's
 * background suggestions (OptionClickListener 7); the summary shows the stored choice.
 */
public class ClockStylePreference extends Preference {
    /**
     * Summary view of the last bind; it stays null until onBindView has run, which is why onClick
     * falls back to a detached TextView.
     */
    public TextView label;

    public ClockStylePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        label = view.findViewById(android.R.id.summary);
        label.setVisibility(View.VISIBLE);
        // The state is reloaded on every bind, so the summary reflects the stored values at that
        // moment.
        ClockTimerState state = presenter().load(new ClockTimerState());
        int[] style = style(state);
        if (style != null) {
            // style[1] is the array resource and style[2] the selected index; e.g.
            // analogNumberStyle yields {4, numberStyles, numberStyleFor(state.numberStyle)}.
            presenter().showStyle(label, style[1], style[2]);
        } else if (state.backgroundUri != null) {
            // Keys without a style list show the stored background only when one is set; otherwise
            // the summary is left unchanged.
            ClockPresenter.applyBackground(label, state);
        }
    }

    @Override
    protected void onClick() {
        ClockPresenter presenter = presenter();
        ClockTimerState state = presenter.load(new ClockTimerState());
        // The holder carries presenter, state and summary view to whichever listener handles the
        // choice, so that listener can update the same label.
        ClockDialogHolder holder = new ClockDialogHolder(presenter, state, label != null ? label : new TextView(getContext()));
        int[] style = style(state);
        if (style == null) {
            ArrayList<Suggestion> suggestions = new ArrayList<>();
            String[] faces = {"analog_face_dark", "analog_face_blue", "analog_face_green"};
            int[] titles = {R.string.face_background_dark, R.string.face_background_blue, R.string.face_background_green};
            for (int i = 0; i < faces.length; i++) {
                // Each suggestion names a drawable of this package through an android.resource
                // URI, paired by index with its title; e.g. analog_face_blue goes with
                // face_background_blue.
                suggestions.add(new Suggestion(Uri.parse("android.resource://" + getContext().getPackageName() + "/drawable/" + faces[i]),
                        getContext().getString(titles[i])));
            }
            SuggestionDialogFragment dialog = new SuggestionDialogFragment();
            dialog.adapter = new SuggestionAdapter(getContext(), suggestions);
            // A pick from the suggestions goes to ClickAction kind 25 with the same holder.
            dialog.clickAction = new ClickAction(holder, (byte) 25);
            // The key doubles as the fragment tag; the cast needs the context to be an Activity
            // here.
            dialog.show(((Activity) getContext()).getFragmentManager(), getKey());
            return;
        }
        // style[0] selects the OptionClickListener kind (1 to 5), which receives each tap; OK has
        // no listener of its own and only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(getTitle())
                .setSingleChoiceItems(style[1], style[2], new OptionClickListener(holder, (byte) style[0]))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    ClockPresenter presenter() {
        return new ClockPresenter(ClockSettings.getPreferences(getContext()));
    }

    // the OptionClickListener kind, the style list and the shown position of this entry's style;
    // none for the background
    int[] style(ClockTimerState state) {
        // Keys are matched exactly, and any key not listed, including the background entry, yields
        // null; the NetworkHelper calls turn each stored value into its list position.
        switch (getKey()) {
            case "analogHourTickStyle":
                return new int[]{1, R.array.tickStyles, NetworkHelper.tickStyleFor(state.hourTickStyle)};
            case "analogMinuteTickStyle":
                return new int[]{2, R.array.tickStyles, NetworkHelper.tickStyleFor(state.minuteTickStyle)};
            case "analogDecorationStyle":
                return new int[]{3, R.array.decorationStyles, NetworkHelper.decorationFor(state.decorationStyle)};
            case "analogNumberStyle":
                return new int[]{4, R.array.numberStyles, NetworkHelper.numberStyleFor(state.numberStyle)};
            case "analogHandShape":
                return new int[]{5, R.array.handShapes, NetworkHelper.handShapeFor(state.handShape)};
            default:
                return null;
        }
    }
}
