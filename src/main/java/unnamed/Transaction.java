package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** A transaction in progress: how many users it has, and whether its ending was started. */
public final class Transaction {
    public final Owner owner;
    public final Executor dispatcher;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public int activeCount;

    public Transaction(Owner owner, Executor dispatcher) {
        this.owner = owner;
        this.dispatcher = dispatcher;
    }

    /** Who opened the transaction; its scope is where the transaction's jobs run. */
    public static final class Owner {
        public final Object scope;

        public Owner(Object scope) {
            this.scope = scope;
        }

        public final Object getScope() {
            return this.scope;
        }
    }
}
