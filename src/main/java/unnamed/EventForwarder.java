package unnamed;

/** Forwards the events of a child source to the owner's listener. */
public final class EventForwarder {
    public final EventContext owner;

    public EventForwarder(EventContext owner) {
        this.owner = owner;
    }
}
