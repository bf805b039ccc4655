/*
 * Describes an arithmetic progression of ints from first toward last in steps of step, iterated by
 * IntStepRangeIterator. The constructor snaps last onto the final value actually reached, so
 * ranges covering the same values end up with identical fields. All empty ranges compare equal to
 * each other and hash to -1, whatever their fields.
 */
package unnamed;

import java.util.Iterator;

public final class IntStepRange implements Iterable, ProgressionMarker {

    public static final IntStepRange EMPTY = new IntStepRange(1, 0, 1);
    public final int first;
    public final int last;
    public final int step;

    public IntStepRange(int first, int last, int step) {
        // A zero step or Integer.MIN_VALUE is rejected: the message is logged and throw null then
        // raises a NullPointerException.
        if (step == 0) {
            Logger2.error("Step must be non-zero.");
            throw null;
        }

        if (step == Integer.MIN_VALUE) {
            Logger2.error("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
            throw null;
        }

        this.first = first;

        // Move the bound onto the last value actually reached from first with this step.
        if (step > 0) {
            // Example: first 0, last 10, step 3 gives lastRem 1, a first remainder of 0 and diff
            // 1, so last becomes 9 and the values are 0, 3, 6, 9; with first 1 the diff is 0 and
            // last stays 10.
            if (first < last) {
                int lastMod = last % step;
                int lastRem = lastMod < 0 ? lastMod + step : lastMod;
                int firstMod = first % step;
                int diff = (lastRem - (firstMod < 0 ? firstMod + step : firstMod)) % step;
                last -= diff < 0 ? diff + step : diff;
            }
        } else {
            if (step >= 0) {
                Logger2.error("Step is zero.");
                throw null;
            }
            // Mirror case: first 10, last 0, step -3 gives firstRem 1, a last remainder of 0 and
            // diff 1, so last rises to 1 and the values are 10, 7, 4, 1.
            if (first > last) {
                int negatedStep = -step;
                int firstMod = first % negatedStep;
                int firstRem = firstMod < 0 ? firstMod + negatedStep : firstMod;
                int lastMod = last % negatedStep;
                int diff = (firstRem - (lastMod < 0 ? lastMod + negatedStep : lastMod)) % negatedStep;
                last += diff < 0 ? diff + negatedStep : diff;
            }
        }
        this.last = last;
        this.step = step;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof IntStepRange) {
            if (!isEmpty() || !((IntStepRange) object).isEmpty()) {
                IntStepRange other = (IntStepRange) object;
                if (this.first != other.first || this.last != other.last || this.step != other.step) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.isEmpty()) {
            return -1;
        } else {
            return this.first * 31 + this.last;
        }
    }

    public final boolean isEmpty() {
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public final Iterator iterator() {
        return new IntStepRangeIterator(this.first, this.last, this.step);
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
