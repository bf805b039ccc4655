package unnamed;

/** A fragment strict-mode policy; the default one has no penalties. */
public final class StrictPolicy {
}
