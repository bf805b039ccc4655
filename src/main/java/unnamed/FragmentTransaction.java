package unnamed;

import android.app.Fragment;

/** A fragment transaction of a FragmentManager under the names its callers use. */
public final class FragmentTransaction {
    public final android.app.FragmentTransaction transaction;

    public FragmentTransaction(FragmentManager manager) {
        this.transaction = manager.manager.beginTransaction();
    }

    public final FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** Its callers commit at once, allowing state loss. */
    public final void commit(boolean now, boolean allowStateLoss) {
        transaction.commitNowAllowingStateLoss();
    }
}
