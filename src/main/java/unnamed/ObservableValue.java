package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * A value whose changes reach the listeners on the poster's thread.
 */
public final class ObservableValue {
    public final HandlerThreadPoster poster;
    public final CopyOnWriteArrayList<Consumer> listeners = new CopyOnWriteArrayList<>();
    public Object value;

    public ObservableValue(HandlerThreadPoster poster, Object value) {
        this.poster = poster;
        this.value = value;
    }
}
