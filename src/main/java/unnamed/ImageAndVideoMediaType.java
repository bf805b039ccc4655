/*
 * One shared stateless instance gives the wildcard MIME pattern, matching every content type.
 */
package unnamed;

/** Pictures and videos. */
public final class ImageAndVideoMediaType implements MediaType {
    public static final ImageAndVideoMediaType INSTANCE = new ImageAndVideoMediaType();

    @Override
    public final String mimeType() {
        return "*/*";
    }
}
