package unnamed;

import java.util.function.Consumer;

/** Observes a DataHolder: each new value is handed to onReferenceCleared. */
public interface ValueObserver extends Consumer<Object> {
    void onReferenceCleared(Object key);

    @Override
    default void accept(Object value) {
        onReferenceCleared(value);
    }
}
