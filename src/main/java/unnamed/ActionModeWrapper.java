package unnamed;

import android.view.ActionMode;

/**
 * The app's own action mode; platform callbacks see it through ActionModeWrapperHolder.
 */
public abstract class ActionModeWrapper extends ActionMode {
}
