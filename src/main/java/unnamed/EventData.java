package unnamed;

/**
 * One event handed to the listeners of a component.
 */
public final class EventData {
    public final int type;
    public final Object value;

    public EventData(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}
