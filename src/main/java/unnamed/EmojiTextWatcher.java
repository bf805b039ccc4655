package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches an edit field for emoji processing; it acts only while enabled and once emoji metadata has
 * been loaded.
 */
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public InitCallback initCallback;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /** Reprocesses the field's text with the given metadata version; without loaded metadata the text stays. */
    public static void apply(EditText editText, int metadataVersion) {
        if (metadataVersion == 0) {
            return;
        }
        Editable text = editText.getEditableText();
        if (text != null) {
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            editText.setText(text);
            editText.setSelection(Math.min(start, editText.length()), Math.min(end, editText.length()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
