package unnamed;

/** Whether a route may join the selected group. */
public final class MemberState {
    public final boolean selectable;
    public boolean deselectable;

    public MemberState(boolean selectable) {
        this.selectable = selectable;
    }
}
