package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The base of the app's dialog fragments; the shown dialog and who hears of its dismissal.
 */
public class BaseDialogFragment extends DialogFragment {
    public DialogInterface.OnDismissListener dismissListener = this;
    public Dialog dialog;
    // the launchers of this fragment, told of the answers to their permission requests
    public final ArrayList<ResultLauncher> launchers = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        this.dialog = getDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return onCreateDialog();
    }

    /** The dialog to show; a subclass builds it here or in createDialog(). */
    public Dialog onCreateDialog() {
        return createDialog();
    }

    public Dialog createDialog() {
        return super.onCreateDialog(null);
    }

    // retained across configuration changes; pending until the fragment manager is known
    public boolean retainInstance;
    public boolean retainPending;
    public FragmentRegistry fragmentManager;

    public final Context getHostContext() {
        return getContext();
    }

    public final Activity getHostActivity() {
        return getActivity();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** A launcher whose answer goes to handler; its request code is its place in launchers. */
    public final Object registerForResult(PermissionCallback handler, ResultContract contract) {
        ResultLauncher launcher = new ResultLauncher(this, contract, handler, 100 + launchers.size());
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.handler.onResult(launcher.contract.parseResult(grantResults));
            }
        }
    }
}
