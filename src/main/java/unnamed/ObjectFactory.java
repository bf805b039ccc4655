package unnamed;

/**
 * Creates a new instance for deserialization.
 */
public interface ObjectFactory {
    Object create();
}
