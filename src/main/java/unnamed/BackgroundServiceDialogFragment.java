/*
 * Dialog fragment showing a titled message with OK and Cancel buttons. OK is handled by
 * DialogClickHandler2 of kind 4, and Cancel by NegativeClickListener of kind 1. The pause and
 * resume hooks keep the built dialog in step with the fragment's lifecycle.
 */
package unnamed;

import android.app.Dialog;

import com.firebirdberlin.nightdream.R;

public class BackgroundServiceDialogFragment extends BaseDialogFragment {
    public static final int RESULT_NONE = 0;

    /**
     * When the fragment pauses, a showing dialog is dismissed. A null or hidden dialog is left
     * alone.
     */
    @Override
    public final void onPause() {
        super.onPause();
        android.app.AlertDialog alertDialog = (android.app.AlertDialog) this.dialog;
        if (alertDialog == null || !alertDialog.isShowing()) {
            return;
        }
        alertDialog.dismiss();
    }

    /**
     * On resume the positive button is enabled again. Both hooks cast the stored dialog to
     * android.app.AlertDialog.
     */
    @Override
    public final void onResume() {
        super.onResume();
        android.app.AlertDialog alertDialog = (android.app.AlertDialog) this.dialog;
        if (alertDialog == null) {
            return;
        }
        alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setEnabled(true);
    }

    @Override
    public final Dialog createDialog() {
        String message = getString(R.string.backgroundServiceDialogMessage);
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext(), R.style.DialogTheme);
        builder.setTitleResource(R.string.backgroundServiceDialogTitle);
        // The message goes straight into the builder's params rather than through a setter.
        ChoiceDialogState choiceDialogState = builder.params;
        choiceDialogState.message = message;
        builder.setPositiveButton(android.R.string.ok, new DialogClickHandler2(this, (byte) 4)).setNegativeButton(android.R.string.cancel, new NegativeClickListener((byte) 1));
        return builder.create();
    }
}
