package unnamed;

import android.view.Menu;

/**
 * The app's own menu of an action mode.
 */
public interface InternalMenu extends Menu {
}
