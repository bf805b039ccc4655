package unnamed;

/** A checkable action. */
public final class Toggleable {
    public boolean checked;
}
