package unnamed;

import java.util.Objects;

// Wraps a timeline and replaces the given window and period uids with placeholders.
public final class UidMaskingTimeline extends ForwardingTimeline {

    /**
     * A single placeholder shared by all instances and matched by reference.
     */
    public static final Object PLACEHOLDER_PERIOD_UID = new Object();
    public final Object originalWindowId;
    public final Object placeholderPeriodId;

    public UidMaskingTimeline(Timeline clockProvider, Object originalWindowId, Object placeholderPeriodId) {
        super(clockProvider);
        this.originalWindowId = originalWindowId;
        this.placeholderPeriodId = placeholderPeriodId;
    }

    @Override
    public final int b(Object uid) {
        // A placeholder lookup is mapped back to the real period uid before delegating. If there
        // is no real uid, the placeholder is passed through unchanged.
        if (PLACEHOLDER_PERIOD_UID == uid) {
            Object periodUid = this.placeholderPeriodId;
            if (periodUid != null) {
                uid = periodUid;
            }
        }
        return this.e.b(uid);
    }

    @Override
    public final Period f(int periodIndex, Period period, boolean setIds) {
        this.e.f(periodIndex, period, setIds);
        // The uid is swapped only when it was requested (setIds), which matches l() so both report the
        // same placeholder.
        if (Objects.equals(period.uid, this.placeholderPeriodId) && setIds) {
            period.uid = PLACEHOLDER_PERIOD_UID;
        }
        return period;
    }

    @Override
    public final Object l(int periodIndex) {
        Object uidOfPeriod = this.e.l(periodIndex);
        return Objects.equals(uidOfPeriod, this.placeholderPeriodId) ? PLACEHOLDER_PERIOD_UID : uidOfPeriod;
    }

    @Override
    public final Window m(int windowIndex, Window window, long defaultPositionProjectionUs) {
        this.e.m(windowIndex, window, defaultPositionProjectionUs);
        // The window with the original id is reported under Window.p instead.
        if (Objects.equals(window.a, this.originalWindowId)) {
            window.a = Window.p;
        }
        return window;
    }
}
