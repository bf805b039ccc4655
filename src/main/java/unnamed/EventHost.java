package unnamed;

/**
 * A host that events are reported from.
 */
public class EventHost {
}
