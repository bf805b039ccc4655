package unnamed;

/** Joins two results into one. */
public interface Merger {
    Object mergeResults(Object first, Object second);
}
