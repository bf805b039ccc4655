package unnamed;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends playback events, stamped with the time and the media period they belong to, to its
 * listeners.
 */
public final class EventRelay {
    public final Queue queue = new Queue();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public final EventTime eventTime(PeriodKey periodKey) {
        return new EventTime(SystemClock.elapsedRealtime(), periodKey);
    }

    public final void send(EventTime eventTime, int eventId, EventAction action) {
        for (Listener listener : this.listeners) {
            action.invoke(listener, eventTime);
        }
    }

    // the media periods being played; currentId is the one playing now
    public static final class Queue {
        public PeriodKey currentId;
    }

    public static final class EventTime {
        public final long realtimeMs;
        public final PeriodKey periodKey;

        public EventTime(long realtimeMs, PeriodKey periodKey) {
            this.realtimeMs = realtimeMs;
            this.periodKey = periodKey;
        }
    }

    public interface Listener {
        void onAudioDisabled(EventTime eventTime);
    }
}
