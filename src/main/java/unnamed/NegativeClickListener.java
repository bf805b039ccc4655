package unnamed;

import android.content.DialogInterface;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public NegativeClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            default:
                // 1: the background service dialog is left without a change.
                dialog.cancel();
        }
    }
}
