package unnamed;

import android.widget.ActionMenuView;

/**
 * Shows the overflow menu of an action menu view.
 */
public final class MenuPresenter {
    public final ActionMenuView menuView;

    public MenuPresenter(ActionMenuView menuView) {
        this.menuView = menuView;
    }

    public final boolean showMenu() {
        return this.menuView.showOverflowMenu();
    }
}
