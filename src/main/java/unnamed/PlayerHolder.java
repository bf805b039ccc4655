package unnamed;

/** The player together with the hub that collects its analytics. */
public final class PlayerHolder {
    public final AnalyticsHub analytics;

    public PlayerHolder(AnalyticsHub analytics) {
        this.analytics = analytics;
    }
}
