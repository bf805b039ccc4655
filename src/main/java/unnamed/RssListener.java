package unnamed;

import android.content.Context;

import java.util.function.Consumer;

/**
 * Watches the work info of a feed: once the work has its response, the titles are parsed from it
 * (RssFeedCallback 0, then 1, which stops the watch and posts the titles).
 */
public final class RssListener implements Consumer<Object> {
    public final Context context;
    public final RssFeed feed;

    public RssListener(Context context, RssFeed feed) {
        this.context = context;
        this.feed = feed;
    }

    @Override
    public final void accept(Object info) {
        if (info instanceof RssResponse) {
            new RssFeedCallback(this, context, feed).onResult(info);
        }
    }
}
