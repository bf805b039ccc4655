package unnamed;

/** The future whose value a transform reads. */
public final class InputFuture extends BaseFuture {
}
