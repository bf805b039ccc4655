package unnamed;

/** A media source entry the delegate of type 23 holds. */
public final class SourceEntry {
}
