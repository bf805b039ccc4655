package unnamed;

import android.view.View;

/** Hears a view swiped away. */
public interface SwipeDismissListener {
    void onDismiss(View view);
}
