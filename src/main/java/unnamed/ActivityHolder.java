package unnamed;

/**
 * The activity that a background lookup reports its result to.
 */
public final class ActivityHolder {
    public final HostActivity activity;

    public ActivityHolder(HostActivity activity) {
        this.activity = activity;
    }
}
