package unnamed;

/** A transport backend that events can be scheduled for. */
public interface EventBackend {
}
