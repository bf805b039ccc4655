// A stand-in for androidx.appcompat.widget.Toolbar: the framework toolbar with the library's
// menu view field.
package androidx.appcompat.widget;

import android.content.Context;

public class Toolbar extends android.widget.Toolbar {
    // the menu view, created with the first menu
    public ActionMenuView menuView;
    // shows the expanded action view of a menu item
    public unnamed.ExpandedItemPresenter expandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }
}
