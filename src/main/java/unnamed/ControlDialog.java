package unnamed;

import android.app.Dialog;
import android.content.Context;

/** A dialog with controls; its close button dismisses it (ActionClickListener 4). */
public class ControlDialog extends Dialog {
    public ControlDialog(Context context) {
        super(context);
    }
}
