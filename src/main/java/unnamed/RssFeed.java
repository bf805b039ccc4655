package unnamed;

import java.util.UUID;

/** A news feed to load: its address (setting "rssURL") and the id of the work that loads it. */
public final class RssFeed {
    public final UUID id = UUID.randomUUID();
    public final String url;

    public RssFeed(String url) {
        this.url = url;
    }
}
