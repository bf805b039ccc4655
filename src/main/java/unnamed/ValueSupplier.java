package unnamed;

/** Work run for a future that completes with its value. */
public interface ValueSupplier {
    Object get() throws Exception;
}
