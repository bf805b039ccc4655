package unnamed;

/** Work run for a future that completes with null. */
public interface ThrowingAction {
    void run() throws Exception;
}
