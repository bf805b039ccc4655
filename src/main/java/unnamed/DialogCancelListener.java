package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Cancel listener which forwards its calls to {@code BaseDialogFragment.onCancel}
 * if the fragment has a dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final BaseDialogFragment fragment;

    public DialogCancelListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }




    /**
     * The dialog passed in is ignored. The fragment's own dialog is forwarded, and nothing happens
     * when it has none.
     */
    public void onCancel(DialogInterface dialog) {
        Dialog ownDialog = this.fragment.dialog;
        if (ownDialog != null) {
            this.fragment.onCancel(ownDialog);
        }

    }
}
