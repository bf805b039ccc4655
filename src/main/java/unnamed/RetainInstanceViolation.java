package unnamed;

import android.app.Fragment;

/** A fragment's use of retained instances, as fragment strict mode reports it. */
public final class RetainInstanceViolation extends RuntimeException {
    public final Fragment fragment;

    public RetainInstanceViolation(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
