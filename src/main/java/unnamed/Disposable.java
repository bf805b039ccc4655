package unnamed;

/** Something that holds resources until it is let go. */
public interface Disposable {
}
