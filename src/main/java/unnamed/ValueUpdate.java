/*
 * Runs a deferred update of an ObservableValue: for kind 1 it hands the stored value to each
 * listener in the holder's listeners, and any other kind does nothing.
 */
package unnamed;

import java.util.function.Consumer;

public final class ValueUpdate implements Runnable {
    public final byte kind;
    public final ObservableValue holder;
    public final Object value;

    public ValueUpdate(ObservableValue holder, Object value, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                for (Consumer listener : this.holder.listeners) {
                    listener.accept(this.value);
                }
                return;
        }
    }
}
