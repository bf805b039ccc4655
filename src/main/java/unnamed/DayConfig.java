/*
 * Holds the day size, view resource id and binder for a day cell, with value equality. equals
 * compares daySize by reference but dayBinder with equals. hashCode mixes all three using factor
 * 31.
 */
package unnamed;

public final class DayConfig {
    public final nx daySize;
    public final int dayViewRes;
    public final la1 dayBinder;

    public DayConfig(nx daySize, int dayViewRes, la1 dayBinder) {
        this.daySize = daySize;
        this.dayViewRes = dayViewRes;
        this.dayBinder = dayBinder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayConfig)) {
            return false;
        }
        DayConfig dayConfig = (DayConfig) obj;
        return this.daySize == dayConfig.daySize && this.dayViewRes == dayConfig.dayViewRes && this.dayBinder.equals(dayConfig.dayBinder);
    }

    @Override
    public final int hashCode() {
        // If daySize or dayBinder is null, hashCode throws a NullPointerException.
        return (((this.daySize.hashCode() * 31) + Integer.hashCode(this.dayViewRes)) * 31) + this.dayBinder.hashCode();
    }

    @Override
    public final String toString() {
        return "DayConfig(daySize=" + this.daySize + ", dayViewRes=" + this.dayViewRes + ", dayBinder=" + this.dayBinder + ")";
    }
}
