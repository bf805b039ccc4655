package unnamed;

/** The fragment manager a dialog fragment is added to, with its retained fragments. */
public final class FragmentRegistry {
    public final RetainedState retainedState = new RetainedState();
}
