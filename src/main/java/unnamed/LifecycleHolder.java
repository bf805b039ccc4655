package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** The lifecycle of an owner: the latest event it went through, told to its observers. */
public final class LifecycleHolder {
    public LifecycleEvent lastEvent;
    public final CopyOnWriteArrayList<Consumer> observers = new CopyOnWriteArrayList<>();

    public final void handleLifecycleEvent(LifecycleEvent event) {
        this.lastEvent = event;
        for (Consumer observer : this.observers) {
            observer.accept(event);
        }
    }

    public final void addObserver(Consumer observer) {
        this.observers.add(observer);
    }

    public final void removeObserver(Consumer observer) {
        this.observers.remove(observer);
    }
}
