package unnamed;

/**
 * One player renderer; the subclasses keep what they render with.
 */
public abstract class Renderer {
}
