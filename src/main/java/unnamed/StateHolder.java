package unnamed;

/** What the background image copy is doing, for the settings screen to show. */
public final class StateHolder {
    private static final StateHolder instance = new StateHolder();
    /** Boolean: whether a copy runs. */
    public final LiveValue copying = new LiveValue();
    /** Integer: how many images have been copied. */
    public final LiveValue copiedCount = new LiveValue();

    public static StateHolder getInstance() {
        return instance;
    }
}
