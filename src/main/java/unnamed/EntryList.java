/*
 * Holds an array of metadata entries together with a presentation time in microseconds, where
 * -9223372036854775807 means no time is set (toString leaves it out). Appending never changes this
 * object: it builds a new list from a grown copy of the array and keeps this list's time.
 * Equality, hashing and the string form all combine the entries with that time.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class EntryList {
    public final MetadataEntry[] entries;
    public final long presentationTimeUs;

    public EntryList(long presentationTimeUs, MetadataEntry... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public EntryList(List list) {
        // toArray takes its element type from the empty array, and the call goes through the
        // varargs constructor, so the time is left unset.
        this((MetadataEntry[]) list.toArray(new MetadataEntry[0]));
    }

    public EntryList(MetadataEntry... entries) {
        this(-9223372036854775807L, entries);
    }

    public final EntryList appendEntries(MetadataEntry... entries) {
        // An empty append returns this same instance, not a copy.
        if (entries.length == 0) {
            return this;
        }
        String str = ArrayUtil.label;
        // Arrays.copyOf keeps the runtime MetadataEntry[] type, so the cast further down succeeds,
        // and it pads the new slots with nulls that arraycopy then fills. Example: 2 existing and
        // 3 new entries give a 5-slot array with the new ones at indexes 2 to 4.
        Object[] copyEntries = Arrays.copyOf(this.entries, this.entries.length + entries.length);
        System.arraycopy(entries, 0, copyEntries, this.entries.length, entries.length);
        return new EntryList(this.presentationTimeUs, (MetadataEntry[]) copyEntries);
    }

    public final EntryList appendAll(EntryList other) {
        // A null list adds nothing and returns this.
        if (other == null) {
            return this;
        }
        return appendEntries(other.entries);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EntryList.class != obj.getClass()) {
            return false;
        }
        EntryList otherList = (EntryList) obj;
        return Arrays.equals(this.entries, otherList.entries) && this.presentationTimeUs == otherList.presentationTimeUs;
    }

    @Override
    public final int hashCode() {
        return LongHash.hash(this.presentationTimeUs) + (Arrays.hashCode(this.entries) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder a = new StringBuilder("entries=").append(Arrays.toString(this.entries));
        long j = this.presentationTimeUs;
        // The unset time prints as nothing, so only a real time adds the presentationTimeUs part.
        return a.append(j == -9223372036854775807L ? "" : ", presentationTimeUs=" + j).toString();
    }
}
