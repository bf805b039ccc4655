/*
 * Computes its delegate's value once, on the first get, and returns that stored value afterwards,
 * using double-checked locking.
 */
package unnamed;

public final class MemoizingSupplier implements Supplier {
    public static final SupplierStub SENTINEL_SUPPLIER = new SupplierStub((byte) 7);
    public volatile Supplier delegate;
    public final Object lock;
    public Object value;

    public MemoizingSupplier(Supplier delegate) {
        super();
        this.lock = new Object();
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        if (this.delegate != SENTINEL_SUPPLIER) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                // Checked again under the lock so that only one thread calls the delegate; if the
                // delegate throws, it is kept and the next get retries.
                if (this.delegate != SENTINEL_SUPPLIER) {
                    this.value = delegate.get();
                    // Writing the volatile field after value publishes value to every thread that
                    // sees the sentinel, and drops the reference to the delegate.
                    this.delegate = SENTINEL_SUPPLIER;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj;
        obj = this.delegate;
        if (obj == SENTINEL_SUPPLIER) {
            obj = "<supplier that returned " + this.value + ">";
        }

        return new StringBuilder(62).append("Suppliers.memoize(").append((Object) obj).append(")").toString();
    }
}
