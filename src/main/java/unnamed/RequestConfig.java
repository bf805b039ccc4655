package unnamed;

/**
 * The settings a named request is made with.
 */
public final class RequestConfig {
}
