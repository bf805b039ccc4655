package unnamed;

/** The event store whose metrics are cleared after an upload. */
public final class MetricsHolder {
    public DatabaseHelper helper;
}
