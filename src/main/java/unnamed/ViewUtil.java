/*
 * Sets a view's window-insets listener through one static call.
 */
package unnamed;

import android.view.View;

public final class ViewUtil {

    public static void setListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
