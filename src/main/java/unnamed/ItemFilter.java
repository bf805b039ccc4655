/*
 * Predicate interface that decides whether a FilterTarget item matches.
 */
package unnamed;

public interface ItemFilter {
    boolean matches(FilterTarget item);
}
