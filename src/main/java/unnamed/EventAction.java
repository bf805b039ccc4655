/*
 * Invokes the listener method picked by kind: 18 calls onAudioDisabled with the event time, and
 * any other kind does nothing.
 */
package unnamed;

/**
 * Calls one method of an analytics listener.
 */
public final class EventAction {
    public final byte kind;

    public EventAction(byte kind) {
        this.kind = kind;
    }

    public final void invoke(EventRelay.Listener listener, EventRelay.EventTime eventTime) {
        switch (this.kind) {
            case 18:
                listener.onAudioDisabled(eventTime);
                return;
        }
    }
}
