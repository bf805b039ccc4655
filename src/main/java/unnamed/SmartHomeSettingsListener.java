package unnamed;

import android.text.InputType;
import android.view.View;
import android.view.WindowInsets;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

/**
 * The smart-home settings page's listeners; 19: keeps the list clear of the system bars,
 * 20: the password field hides what is typed, 21: the password's summary shows it masked.
 */
public final class SmartHomeSettingsListener implements View.OnApplyWindowInsetsListener,
        EditTextPreference.OnBindEditTextListener, EditTextPreference.SummaryProvider {
    public final byte type;

    public SmartHomeSettingsListener(byte type) {
        this.type = type;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }

    @Override
    public final void onBindEditText(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public final CharSequence provideSummary(EditTextPreference preference) {
        String text = preference.getText();
        return text == null ? null : "*".repeat(text.length());
    }
}
