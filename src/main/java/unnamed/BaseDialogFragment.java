package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;

/**
 * The base of the app's dialog fragments; the shown dialog and who hears of its dismissal.
 */
public class BaseDialogFragment extends DialogFragment {
    public DialogInterface.OnDismissListener dismissListener = this;
    public Dialog dialog;

    @Override
    public void onStart() {
        super.onStart();
        this.dialog = getDialog();
    }
}
