/*
 * Keeps one process-wide EventHub, created when the class loads.
 */
package unnamed;

public final class BusHolder {
    public static final EventHub bus = new EventHub();
}
