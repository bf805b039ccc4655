package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * A short message at the bottom of a screen (the library's snackbar), shown here as a toast of
 * the view's window.
 */
public final class MessageBar {
    /** The theme attributes a snackbar reads; the framework's colours serve. */
    public static final int[] STYLE_ATTRS = {android.R.attr.colorAccent};

    public final Toast toast;

    public MessageBar(Toast toast) {
        this.toast = toast;
    }

    /** duration -1 is the short one, 0 the long one, as a snackbar counts. */
    public static MessageBar make(View view, CharSequence text, int duration) {
        return new MessageBar(Toast.makeText(view.getContext(), text, duration == 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
    }

    public final void show() {
        toast.show();
    }
}
