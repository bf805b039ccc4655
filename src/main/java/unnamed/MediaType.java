package unnamed;

/** What a media pick asks for. */
public interface MediaType {
    String mimeType();
}
