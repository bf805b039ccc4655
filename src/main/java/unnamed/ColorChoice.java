package unnamed;

/** Preset colours of the clock; a chosen one colours the hours and minutes of a layout. */
public final class ColorChoice {
    public final ClockSettings settings;
    public final int[] colors;

    public ColorChoice(ClockSettings settings, int[] colors) {
        this.settings = settings;
        this.colors = colors;
    }

    public final void applyChoice(int which, int layout) {
        settings.setHourColor(colors[which], layout);
        settings.setMinuteColor(colors[which], layout);
    }
}
