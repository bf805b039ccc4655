// A stand-in for androidx.appcompat.widget.ActionMenuView: the framework action menu view
// with the library's presenter field.
package androidx.appcompat.widget;

import android.content.Context;

import unnamed.MenuPresenter;

public class ActionMenuView extends android.widget.ActionMenuView {
    // the presenter that shows the overflow menu
    public MenuPresenter presenter;

    public ActionMenuView(Context context) {
        super(context);
    }
}
