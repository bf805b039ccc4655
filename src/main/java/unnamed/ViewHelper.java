/*
 * Hands out one AnimationHolder per view, creating it on the first request and returning the same
 * one afterwards; the weak keys let an entry go once its view is collected.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewHelper {
    /** The running animation of each view. */
    public static final WeakHashMap<View, AnimationHolder> tags = new WeakHashMap<>();

    public static AnimationHolder animate(View view) {
        AnimationHolder holder = tags.get(view);
        if (holder == null) {
            holder = new AnimationHolder(view);
            tags.put(view, holder);
        }
        return holder;
    }
}
