/*
 * Posts an event to the bus held in BusHolder's static field.
 */
package unnamed;

public final class EventPoster {
    public static void post(Object event) {
        BusHolder.bus.post(event);
    }
}
