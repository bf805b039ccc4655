package unnamed;

import android.app.Fragment;

/** Fragment strict mode: every fragment has the default policy, which lets violations pass. */
public final class StrictModeChecks {
    public static final StrictPolicy defaultPolicy = new StrictPolicy();

    public static void report(RetainInstanceViolation violation) {
    }

    public static StrictPolicy policyFor(Fragment fragment) {
        return defaultPolicy;
    }
}
