package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/** The listeners of a player; dispatch hands one event to each of them. */
public final class PlayerListenerSet extends CopyOnWriteArraySet<PlayerListener> {

    public final void dispatch(EventData event) {
        for (PlayerListener listener : this) {
            listener.onEvent(event);
        }
    }
}
