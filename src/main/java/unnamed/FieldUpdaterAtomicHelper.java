/*
 * Gives xn2's atomic operations a lock-based form. Each swap or compare-and-set runs inside a
 * synchronized block on the holder whose field it changes. The getAndSet methods put the NONE
 * sentinel in place and return the previous head, leaving the field alone if it already holds
 * NONE. L, M and N are compare-and-set on the waiters, value and listeners fields; they compare by
 * reference and return whether the update happened.
 */
package unnamed;

public final class FieldUpdaterAtomicHelper extends xn2 {
    @Override
    public final WaiterNode getAndSetWaiters(WaiterHolder waiterHolder) {
        WaiterNode waiterNode = WaiterNode.NONE;
        synchronized (waiterHolder) {
            WaiterNode waiterNode2 = waiterHolder.waiters;
            if (waiterNode2 == waiterNode) {
                return waiterNode2;
            }
            waiterHolder.waiters = waiterNode;
            return waiterNode2;
        }
    }

    @Override
    public final ListenerNode getAndSetListeners(WaiterHolder waiterHolder) {
        ListenerNode listenerNode = ListenerNode.NONE;
        synchronized (waiterHolder) {
            ListenerNode listenerNode2 = waiterHolder.listeners;
            if (listenerNode2 == listenerNode) {
                return listenerNode2;
            }
            waiterHolder.listeners = listenerNode;
            return listenerNode2;
        }
    }

    /**
     * setNext and setThread write without locking, since they change a node rather than a holder.
     */
    @Override
    public final void setNext(ListenerNode listenerNode, ListenerNode listenerNode2) {
        listenerNode.next = listenerNode2;
    }

    @Override
    public final void setThread(ListenerNode listenerNode, Thread thread) {
        listenerNode.thread = thread;
    }

    @Override
    public final boolean L(WaiterHolder waiterHolder, WaiterNode waiterNode, WaiterNode waiterNode2) {
        synchronized (waiterHolder) {
            if (waiterHolder.waiters != waiterNode) {
                return false;
            }
            waiterHolder.waiters = waiterNode2;
            return true;
        }
    }

    @Override
    public final boolean M(ValueHolder valueHolder, Object expect, Object update) {
        synchronized (valueHolder) {
            // The comparison is by reference, so an equal but distinct object counts as a
            // mismatch.
            if (valueHolder.value != expect) {
                return false;
            }
            valueHolder.value = update;
            return true;
        }
    }

    @Override
    public final boolean N(ValueHolder valueHolder, ListenerNode listenerNode, ListenerNode listenerNode2) {
        synchronized (valueHolder) {
            if (valueHolder.listeners != listenerNode) {
                return false;
            }
            valueHolder.listeners = listenerNode2;
            return true;
        }
    }

    /**
     * The byte is passed straight to xn2's constructor.
     */
    public FieldUpdaterAtomicHelper(byte b) {
        super(b);
    }
}
