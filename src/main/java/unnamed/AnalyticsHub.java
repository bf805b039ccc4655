/*
 * Passes each media event and each error to every listener in the set that is a
 * MediaEventListener, and skips any other object. The copy-on-write set lets listeners be added or
 * removed during a dispatch; each loop runs over the set as it was when the loop began.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/** Collects a player's events and hands them to its analytics listeners. */
public final class AnalyticsHub implements MediaEventListener {
    /**
     * The set is raw, so it can hold any object; only MediaEventListener entries receive calls.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final StateRecord queueTracker = new StateRecord();
    public final PlayerState player;

    public AnalyticsHub(PlayerState player) {
        this.player = player;
    }

    @Override
    public final void onMediaEvent(int windowIndex, PeriodId periodId, RouteOptions data) {
        for (Object listener : listeners) {
            if (listener instanceof MediaEventListener) {
                ((MediaEventListener) listener).onMediaEvent(windowIndex, periodId, data);
            }
        }
    }

    @Override
    public final void onError(int windowIndex, PeriodId periodId, Exception error) {
        for (Object listener : listeners) {
            if (listener instanceof MediaEventListener) {
                ((MediaEventListener) listener).onError(windowIndex, periodId, error);
            }
        }
    }
}
