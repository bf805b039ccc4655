/*
 * A mutable holder with one Listener slot, which is null until assigned.
 */
package unnamed;

public final class ListenerHolder {

    public Listener listener;

    public ListenerHolder() {
    }
}
