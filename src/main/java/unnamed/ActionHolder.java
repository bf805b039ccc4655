package unnamed;

/** The activity whose action a button runs (ActionClickListener default). */
public final class ActionHolder {
    public final HostActivity activity;

    public ActionHolder(HostActivity activity) {
        this.activity = activity;
    }

    /** A checkable action changed: the menu shows it anew. */
    public final void update() {
        this.activity.invalidateOptionsMenu();
    }
}
