package unnamed;

/**
 * One media source of a playlist with its current timeline.
 */
public final class PeriodHolder {
    public Timeline clock;
}
