package unnamed;

/** A position in a list; -1 when none is chosen. */
public final class PositionHolder {
    public int position = -1;
}
