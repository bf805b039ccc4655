package unnamed;

/** A container the delegate of type 11 holds. */
public final class TypedContainer {
}
