package unnamed;

/** A future completed with a function of another future's value. */
public final class TransformFuture extends BaseFuture {
}
