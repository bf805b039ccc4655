package unnamed;

import com.firebirdberlin.nightdream.PreferencesFragment;

/** Work for a settings page once a background task is done. */
public final class FragmentTaskCallback implements Runnable {
    public final byte kind;
    public final PreferencesFragment fragment;

    public FragmentTaskCallback(PreferencesFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                // A restore is done: the settings screen is built again from the restored values.
                if (fragment.activity != null) {
                    fragment.activity.recreate();
                }
                return;
        }
    }
}
