/*
 * Orders drop-down entries by name, ignoring case, whatever kind it holds.
 */
package unnamed;

import java.util.Comparator;

public final class EntryComparator implements Comparator {
    public final byte kind;

    public EntryComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Each kind takes the default branch, and both arguments must be KeyValueEntry or the cast
        // throws.
        switch (this.kind) {
            default:
                // drop-down entries by name, ignoring case
                return String.CASE_INSENSITIVE_ORDER.compare(((KeyValueEntry) first).name, ((KeyValueEntry) second).name);
        }
    }
}
