package unnamed;

import java.util.ArrayDeque;

/**
 * Asks for permissions on behalf of a fragment and keeps the requests waiting for an answer.
 */
public final class FragmentOwner {
    public final FileSelectDialogFragment fragment;
    public final ResultLauncher permissionLauncher;
    public final ArrayDeque<PendingLaunch> pendingLaunches = new ArrayDeque<>();
    public final Object hostCallback;

    public FragmentOwner(FileSelectDialogFragment fragment) {
        this.fragment = fragment;
        this.hostCallback = fragment.fragmentHost;
        this.permissionLauncher = (ResultLauncher) fragment.registerForResult(
                new PermissionCallback(this, (byte) 26), new ResultContract((byte) 4));
    }
}
