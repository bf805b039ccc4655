/*
 * Reports load events to registered listeners; each of the three report methods drops the track,
 * format, timing and retry details and goes through dispatchError with no error and not canceled,
 * which calls every listener in list order.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its listeners about loads. */
public final class EventDispatcher {
    public interface Listener {
        void onLoadEvent(LoadEventInfo info, int dataType, IOException error, boolean wasCanceled);
    }

    /**
     * A copy-on-write list, so listeners added or removed during a dispatch do not disturb the
     * loop in progress.
     */
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public final void dispatch(LoadEventInfo info, int dataType, int trackType, Object format, int selectionReason, Object data, long startTimeUs, long endTimeUs) {
        dispatchError(info, dataType, null, false);
    }

    public final void dispatchIndexed(LoadEventInfo info, int dataType, int trackType, Object format, int selectionReason, Object data, long startTimeUs, long endTimeUs, int retryCount) {
        dispatchError(info, dataType, null, false);
    }

    public final void dispatchLoaded(LoadEventInfo info, int dataType, int trackType, Object format, int selectionReason, Object data, long startTimeUs, long endTimeUs) {
        dispatchError(info, dataType, null, false);
    }

    /**
     * With an empty list nothing is called, and the error may be null.
     */
    public final void dispatchError(LoadEventInfo info, int dataType, IOException error, boolean wasCanceled) {
        for (Listener listener : this.listeners) {
            listener.onLoadEvent(info, dataType, error, wasCanceled);
        }
    }
}
