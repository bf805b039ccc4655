package unnamed;

/** The event transport runtime; ExecutorBundle logs under its name. */
public final class EventRuntime {
}
