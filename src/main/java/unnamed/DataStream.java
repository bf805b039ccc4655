package unnamed;

/**
 * A source of media bytes.
 */
public interface DataStream {
}
