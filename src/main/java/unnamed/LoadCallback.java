package unnamed;

/** The callback of the emoji font load. */
public abstract class LoadCallback extends FutureCallback {

    public final void onFailed(Throwable throwable) {
        onFailure(throwable);
    }
}
