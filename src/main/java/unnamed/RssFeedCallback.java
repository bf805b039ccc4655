/*
 * A two-stage callback for loading RSS titles, with the stage fixed by which constructor is used.
 * The listener-first constructor makes kind 0: its result starts a title load with a new kind 1
 * callback for the same context, feed and listener. The kind 1 callback then removes the listener
 * as an observer of the feed's work info and posts any non-null title list to RssHolder.titles.
 */
package unnamed;

import android.content.Context;

import com.firebirdberlin.nightdream.services.RSSParserService;

import java.lang.ref.WeakReference;
import java.util.List;

public final class RssFeedCallback implements ResultCallback {

    public final byte kind;
    public final Context context;
    public final RssFeed feed;
    public final RssListener listener;

    public RssFeedCallback(final Context appContext, final RssFeed feed, final RssListener listener) {
        super();
        this.kind = 1;
        this.context = appContext;
        this.feed = feed;
        this.listener = listener;
    }

    public RssFeedCallback(final RssListener listener, final Context appContext, final RssFeed feed) {
        super();
        this.kind = 0;
        this.listener = listener;
        this.context = appContext;
        this.feed = feed;
    }

    @Override
    public final void onResult(final Object result) {
        switch (kind) {
            case 0: {
                final RssListener listener = this.listener;
                final Context appContext = this.context;
                final RssFeed feed = this.feed;
                final RssResponse response = (RssResponse) result;
                WeakReference reference = RssHolder.reference;
                // The argument order of the new callback selects kind 1.
                RSSParserService.Companion.loadTitles(listener, new RssFeedCallback(appContext, feed, listener));
                break;
            }
            default: {
                final List titles = (List) result;
                WeakReference reference = RssHolder.reference;
                // The listener stops observing the work info for this feed id before the titles
                // are posted.
                WorkManager.getInstance(this.context).getWorkInfoLiveData(feed.id).removeObserver(listener);
                // A null list leaves the current titles as they were; postValue hands the list
                // over to the main thread.
                if (titles != null) {
                    RssHolder.titles.postValue(titles);
                }
                break;
            }
        }
    }
}
