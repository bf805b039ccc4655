package unnamed;

import android.content.Context;
import android.view.ActionMode;

/**
 * Hands the app's action-mode events to a platform ActionMode.Callback, wrapping each mode once
 * and each menu once.
 */
public final class ActionModeCallbackWrapper {
    public final Context context;
    public final ActionMode.Callback callback;
    public final KeyedStore menus = new KeyedStore();
    public final KeyedStore modes = new KeyedStore();

    public ActionModeCallbackWrapper(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final ActionModeWrapperHolder wrap(ActionModeWrapper mode) {
        ActionModeWrapperHolder wrapped = (ActionModeWrapperHolder) this.modes.get(mode);
        if (wrapped == null) {
            wrapped = new ActionModeWrapperHolder(mode);
            this.modes.put(mode, wrapped);
        }
        return wrapped;
    }
}
