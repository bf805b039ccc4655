package unnamed;

/** The document the feed's work downloaded; body is null when the download failed. */
public final class RssResponse {
    public final String body;

    public RssResponse(String body) {
        this.body = body;
    }
}
