package unnamed;

import java.util.Objects;

// Wraps a timeline and replaces the given window and period uids with placeholders.
public final class UidMaskingTimeline extends ud0 {

    /**
     * A single placeholder shared by all instances and matched by reference.
     */
    public static final Object PLACEHOLDER_PERIOD_UID = new Object();
    public final Object originalWindowId;
    public final Object placeholderPeriodId;

    public UidMaskingTimeline(ClockProvider clockProvider, Object originalWindowId, Object placeholderPeriodId) {
        super(clockProvider);
        this.originalWindowId = originalWindowId;
        this.placeholderPeriodId = placeholderPeriodId;
    }

    @Override
    public final int b(Object obj) {
        // A placeholder lookup is mapped back to the real period uid before delegating. If there
        // is no real uid, the placeholder is passed through unchanged.
        Object obj2 = PLACEHOLDER_PERIOD_UID;
        if (obj2 == obj) {
            Object obj3 = this.placeholderPeriodId;
            if (obj3 != null) {
                obj = obj3;
            }
        }
        return this.e.b(obj);
    }

    @Override
    public final z92 f(int i, z92 period, boolean z) {
        this.e.f(i, period, z);
        // The uid is swapped only when it was requested (z), which matches l() so both report the
        // same placeholder.
        if (Objects.equals(period.b, this.placeholderPeriodId) && z) {
            period.b = PLACEHOLDER_PERIOD_UID;
        }
        return period;
    }

    @Override
    public final Object l(int i) {
        Object uidOfPeriod = this.e.l(i);
        return Objects.equals(uidOfPeriod, this.placeholderPeriodId) ? PLACEHOLDER_PERIOD_UID : uidOfPeriod;
    }

    @Override
    public final ba2 m(int i, ba2 window, long j) {
        this.e.m(i, window, j);
        // The window with the original id is reported under ba2.p instead.
        if (Objects.equals(window.a, this.originalWindowId)) {
            window.a = ba2.p;
        }
        return window;
    }
}
