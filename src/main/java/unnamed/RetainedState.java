package unnamed;

import android.app.Fragment;

import java.util.ArrayList;

/** The fragments kept across a configuration change. */
public final class RetainedState {
    public final ArrayList<Fragment> retained = new ArrayList<>();

    public final void addRetained(Fragment fragment) {
        retained.add(fragment);
    }
}
