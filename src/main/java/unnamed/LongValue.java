/*
 * Immutable holder of one long, equal to another LongValue exactly when the values match.
 */
package unnamed;

import java.util.Objects;

public final class LongValue {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongValue) || this.value != ((LongValue) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The value is mixed with fixed constants 0, FALSE and null, so equal values always hash
        // equally, consistent with equals.
        return Objects.hash(Long.valueOf(this.value), 0, Boolean.FALSE, null);
    }
}
