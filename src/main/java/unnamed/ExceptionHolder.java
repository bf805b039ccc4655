/*
 * Pairs a Throwable with a handled flag kept as a volatile int of 1 or 0. At class load it
 * computes that field's offset so the flag can be accessed through UnsafeAccess.UNSAFE. toString
 * prints the simple class name followed by the cause in brackets.
 */
package unnamed;

public class ExceptionHolder {

    private volatile int _handled$volatile;
    public static final long handledOffset;

    public ExceptionHolder(Throwable th, boolean handled) {
        this.cause = th;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }

    public final Throwable cause;

    static {
        try {
            // If the field lookup fails, class initialization throws the original throwable
            // unchanged through rethrow.
            handledOffset = UnsafeAccess.UNSAFE.objectFieldOffset(
                    ExceptionHolder.class.getDeclaredField("_handled$volatile")
            );
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Пробрасывает любое исключение без обёртки.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
