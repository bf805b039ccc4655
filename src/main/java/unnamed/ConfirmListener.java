package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button's listener. Type 2 (the station input's OK) does nothing here: the dialog's
 * OK button is given its own click handler when the dialog shows, which keeps it open until the
 * stream is checked.
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final byte type;

    public ConfirmListener(byte type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
