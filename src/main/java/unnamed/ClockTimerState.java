package unnamed;

/**
 * The look of the analog clock; ticking: the second hand is shown and moves every second.
 */
public final class ClockTimerState {
    public boolean ticking;
}
