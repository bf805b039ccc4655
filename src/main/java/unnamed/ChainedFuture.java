package unnamed;

/** A future that a callback's future is chained to. */
public final class ChainedFuture extends BaseFuture {
}
