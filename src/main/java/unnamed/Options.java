package unnamed;

/** Options of a media source entry. */
public final class Options {
}
