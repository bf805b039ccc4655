package unnamed;

/** Hands media events of one window and period on to a listener. */
public final class EventContext {
    public final int windowIndex;
    public final PeriodId periodId;
    public final MediaEventListener listener;

    public EventContext(int windowIndex, PeriodId periodId, MediaEventListener listener) {
        this.windowIndex = windowIndex;
        this.periodId = periodId;
        this.listener = listener;
    }
}
