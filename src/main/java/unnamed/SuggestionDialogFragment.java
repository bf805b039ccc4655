package unnamed;

import android.app.DialogFragment;

/** A dialog that offers background suggestions; OK hands the chosen one to the click action. */
public class SuggestionDialogFragment extends DialogFragment {
    public SuggestionAdapter adapter;
    public ClickAction clickAction;
}
