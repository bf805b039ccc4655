/*
 * A completion node that passes the throwable to its handler at most once. It does this with an
 * atomic compare-and-swap on an int flag, found through its field offset.
 */
package unnamed;

public final class OnceCompletionHandler extends CompletionNode {
    public final ThrowableHandler handler;
    private volatile int _invoked$volatile;

    @Override
    public final boolean isSingleShot() {
        return true;
    }

    public OnceCompletionHandler(ThrowableHandler throwableHandler) {
        this.handler = throwableHandler;
    }

    // runs the handler at most once
    @Override
    public final void invoke(Throwable th) {
        // Only the call that changes the flag from 0 to 1 reaches the handler. Concurrent and
        // later calls find 1 and return without doing anything.
        if (Unsafes.UNSAFE.compareAndSwapInt(this, INVOKED_OFFSET, 0, 1)) {
            this.handler.handle(th);
        }
    }


    public static final long INVOKED_OFFSET;

    static {
        try {
            // The field offset is looked up once when the class loads, and any failure is
            // rethrown.
            INVOKED_OFFSET = Unsafes.UNSAFE.objectFieldOffset(OnceCompletionHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The unchecked generic cast lets a checked throwable be thrown without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
