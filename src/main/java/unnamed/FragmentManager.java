/*
 * Wraps the platform FragmentManager. Both pending-action methods run executePendingTransactions,
 * so the allowStateLoss flag has no effect.
 */
package unnamed;

/** The activity's fragment manager under the names its callers use. */
public final class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public final int getBackStackEntryCount() {
        return manager.getBackStackEntryCount();
    }

    public final void execPendingActions(boolean allowStateLoss) {
        manager.executePendingTransactions();
    }

    public final void forcePostponedTransactions() {
        manager.executePendingTransactions();
    }
}
