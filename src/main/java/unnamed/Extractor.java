package unnamed;

/**
 * Reads a media container.
 */
public interface Extractor {
}
