/*
 * Filters text entering a TextView according to EmojiCompat's load state. Depending on that state
 * it returns the input unchanged, passes it through EmojiCompat's e method, or hands a lazily
 * created EmojiTextWatcher to EmojiCompat's f method.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class EmojiInputFilter implements InputFilter {

    public final TextView textView;
    public EmojiTextWatcher textWatcher;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
        TextView textView = this.textView;
        // In the layout editor, input passes through untouched.
        if (textView.isInEditMode()) {
            return charSequence;
        }
        int state = EmojiCompat.get().getLoadState();
        // States 0 and 3 fall through to registering the watcher, and state 1 processes the input
        // at once. Any other state returns the input as is.
        if (state != 0) {
            if (state != 1) {
                if (state != 3) {
                    return charSequence;
                }
            } else {
                // Input is returned as is when it is null, or when it is the view's own current
                // text going into an empty destination at 0..0. Otherwise only the start..end
                // slice is processed.
                if ((dend != 0 || dstart != 0 || spanned.length() != 0 || charSequence != textView.getText()) && charSequence != null) {
                    if (!(start == 0 && end == charSequence.length())) {
                        charSequence = charSequence.subSequence(start, end);
                    }
                    return EmojiCompat.get().e(charSequence, 0, charSequence.length());
                }
                return charSequence;
            }
        }
        EmojiCompat compat = EmojiCompat.get();
        EmojiTextWatcher emojiTextWatcher = textWatcher;
        // The watcher is created on first need and reused on later calls.
        if (emojiTextWatcher == null) {
            emojiTextWatcher = new EmojiTextWatcher(textView, this);
            textWatcher = emojiTextWatcher;
        }
        compat.f(emojiTextWatcher);
        return charSequence;
    }
}
