package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/**
 * State kept per view while the view lives.
 */
public final class ViewState {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}
