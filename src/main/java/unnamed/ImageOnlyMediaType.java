/*
 * One shared stateless instance gives a MIME pattern matching any image subtype.
 */
package unnamed;

/** Pictures only. */
public final class ImageOnlyMediaType implements MediaType {
    public static final ImageOnlyMediaType INSTANCE = new ImageOnlyMediaType();

    @Override
    public final String mimeType() {
        return "image/*";
    }
}
