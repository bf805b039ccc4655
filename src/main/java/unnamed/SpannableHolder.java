package unnamed;

import android.text.Spannable;

/**
 * The spannable copy that the emoji spans are set on.
 */
public final class SpannableHolder {
    public final Spannable text;

    public SpannableHolder(Spannable text) {
        this.text = text;
    }

    public final void setSpan(Object span, int start, int end, int flags) {
        this.text.setSpan(span, start, end, flags);
    }
}
