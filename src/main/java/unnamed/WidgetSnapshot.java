package unnamed;

import android.view.View;

/**
 * A laid-out clock view to be drawn into a widget image of at most maxWidth by maxHeight pixels.
 */
public final class WidgetSnapshot {
    public final View view;
    public final int maxWidth;
    public final int maxHeight;

    public WidgetSnapshot(View view, int maxWidth, int maxHeight) {
        this.view = view;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
