package unnamed;

/**
 * The look of the analog clock; ticking: the second hand is shown and moves every second.
 */
public final class ClockTimerState {
    public boolean ticking = true;
    public int hourTickStyle = 1;
    public int minuteTickStyle = 1;
    public int decorationStyle = 1;
    public int numberStyle = 1;
    public int handShape = 1;
    public String backgroundUri;
}
