package unnamed;

/**
 * Reads media bytes over HTTP.
 */
public final class HttpDataStream implements DataStream {
}
