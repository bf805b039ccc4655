package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableUtil {
    /** A drawable of its own, so that a tint does not reach other users of the resource. */
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId).mutate();
    }
}
