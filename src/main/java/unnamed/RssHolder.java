package unnamed;

import java.lang.ref.WeakReference;

/** The titles of the news feed last loaded, for the clock screen to show. */
public final class RssHolder {
    public static final WeakReference reference = new WeakReference<>(null);
    public static final DataHolder titles = new DataHolder();
}
