package unnamed;

import android.app.DialogFragment;

/** A list dialog; the clicked entry is kept until the dialog closes. */
public class PickerDialogFragment extends DialogFragment {
    public int selectedIndex;
    public int pendingIndex;
}
