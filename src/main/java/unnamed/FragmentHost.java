package unnamed;

import android.app.FragmentManager;

/**
 * Carries out the fragment transactions that are waiting.
 */
public final class FragmentHost {
    public final FragmentManager manager;

    public FragmentHost(FragmentManager manager) {
        this.manager = manager;
    }

    public final void runPending() {
        this.manager.executePendingTransactions();
    }
}
