/*
 * Supplies the dialog that a dialog fragment shows, and forwards cancel events to an optional
 * listener. createDialog prefers the assigned dialog. When that is null, it turns showsDialog off
 * and builds one empty AlertDialog from the fragment's context, caching it in fallbackDialog so
 * later calls reuse it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogFragment extends BaseDialogFragment
{
    public AlertDialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog fallbackDialog;

    @Override
    public final Dialog createDialog()
    {
        AlertDialog result = dialog;
        if (result == null)
        {
            // Without an assigned dialog the fragment is told not to show one, but a non-null
            // Dialog is still returned.
            showsDialog = false;
            result = this.fallbackDialog;
            if (result == null)
            {
                final Context context = getContext();
                Checks.checkNotNull(context);
                result = new AlertDialog.Builder(context).create();
                this.fallbackDialog = result;
            }
        }

        return result;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        // The field is read once into a local, so a reassignment between the null test and the
        // call cannot swap the listener.
        final DialogInterface.OnCancelListener listener = cancelListener;

        if (listener != null)
        {
            listener.onCancel(dialog);
        }
    }
}
