package unnamed;

import android.app.Fragment;

/**
 * Asks for what its contract names on behalf of a fragment; the fragment hands the answer to
 * handler (BaseDialogFragment.onRequestPermissionsResult).
 */
public final class ResultLauncher {
    public final Fragment fragment;
    public final ResultContract contract;
    public final PermissionCallback handler;
    public final int requestCode;

    public ResultLauncher(Fragment fragment, ResultContract contract, PermissionCallback handler, int requestCode) {
        this.fragment = fragment;
        this.contract = contract;
        this.handler = handler;
        this.requestCode = requestCode;
    }

    public final void launch(Object input, Object options) {
        fragment.requestPermissions(contract.permissions(input), requestCode);
    }
}
