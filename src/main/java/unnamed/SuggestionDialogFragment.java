package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/** A dialog that offers background suggestions; OK hands the chosen one to the click action. */
public class SuggestionDialogFragment extends DialogFragment {
    public SuggestionAdapter adapter;
    public ClickAction clickAction;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(adapter, adapter.selectedPosition, (dialog, which) -> adapter.selectedPosition = which)
                .setPositiveButton(android.R.string.ok, new OptionClickListener(this, (byte) 7))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
