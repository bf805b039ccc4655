package unnamed;

/** Completes the future that a callback-style operation hands out. */
public final class Completer {
    public final BaseFuture future;

    public Completer(BaseFuture future) {
        this.future = future;
    }

    public final boolean set(Object value) {
        return future.set(value);
    }

    public final boolean setException(Throwable throwable) {
        return future.setException(throwable);
    }
}
