package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog to choose an item; its close button dismisses it (ActionClickListener 3). */
public class SelectionDialog extends Dialog {
    public SelectionDialog(Context context) {
        super(context);
    }
}
