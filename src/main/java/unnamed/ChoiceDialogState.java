package unnamed;

import android.content.Context;

/**
 * What a dialog builder has been given so far; read when the dialog is shown.
 */
public final class ChoiceDialogState {
    public final Context context;
    public CharSequence message;
    public int iconId;
    public CharSequence[] items;
    public boolean[] checkedItems;
    public android.content.DialogInterface.OnClickListener itemClickListener;
    /** A single-choice list: its listener and the checked item. */
    public android.content.DialogInterface.OnClickListener listener;
    public int checkedItem = -1;
    public boolean checked;

    public ChoiceDialogState(Context context) {
        this.context = context;
    }
}
