package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * An observable value; values posted from other threads wait in pendingData until the main
 * thread sets them.
 */
public class DataHolder {
    public static final Object NOT_SET = new Object();

    public final Object dataLock = new Object();
    public final CopyOnWriteArrayList<Consumer> observers = new CopyOnWriteArrayList<>();
    public volatile Object pendingData = NOT_SET;
    public Object value = NOT_SET;

    /** Sets value on the main thread (DelayedAction 12); a later post before it runs replaces it. */
    public final void postValue(Object value) {
        boolean post;
        synchronized (this.dataLock) {
            post = this.pendingData == NOT_SET;
            this.pendingData = value;
        }
        if (post) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new DelayedAction(this, (byte) 12));
        }
    }

    /** The value set last, null before the first. */
    public final Object getValue() {
        return this.value == NOT_SET ? null : this.value;
    }

    public final void observe(ObserverOwner owner, Consumer observer) {
        this.observers.add(observer);
    }

    public final void removeObserver(Consumer observer) {
        this.observers.remove(observer);
    }

    public final void setValue(Object value) {
        this.value = value;
        for (Consumer observer : this.observers) {
            observer.accept(value);
        }
    }
}
