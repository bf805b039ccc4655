package unnamed;

/** Told once whether a load ended with a result or failed. */
public abstract class FutureCallback {

    public abstract void onFailure(Throwable th);

    public abstract void onSuccess(LoadResult result);
}
