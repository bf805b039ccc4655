package unnamed;

/**
 * A host that a route group belongs to.
 */
public class Host {
}
