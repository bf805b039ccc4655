package unnamed;

import androidx.preference.Preference;

/** Hears of a chosen colour for the preference that shows it. */
public final class ColorPreviewListener implements ColorSelectionListener {
    public final Preference preference;

    public ColorPreviewListener(Preference preference) {
        this.preference = preference;
    }
}
