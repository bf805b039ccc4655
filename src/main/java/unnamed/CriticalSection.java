package unnamed;

/** A piece of work that runs inside the store's transaction; its answer is the result. */
public interface CriticalSection {
    Object runTask();
}
