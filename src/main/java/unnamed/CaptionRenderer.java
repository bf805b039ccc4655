/*
 * A Renderer subtype that adds no members of its own.
 */
package unnamed;

public final class CaptionRenderer extends Renderer {
}
