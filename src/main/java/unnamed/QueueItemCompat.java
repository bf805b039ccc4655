/*
 * Static helpers that read the queue id and the description from a platform
 * MediaSession.QueueItem.
 */
package unnamed;

import android.media.MediaDescription;
import android.media.session.MediaSession;

public abstract class QueueItemCompat {

    public static long getQueueItemId(MediaSession.QueueItem item) {
        return item.getQueueId();
    }
    public static MediaDescription getQueueItemDescription(MediaSession.QueueItem item) {
        return item.getDescription();
    }
}
