package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Metadata about an HLS track: the group it belongs to, its name and its entries.
 */
public final class HlsTrackMetadata implements MetadataEntry {

    public final String groupId;

    public final String name;

    public final List entries;

    /**
     * @param groupId The group ID of the HLS group that the track belongs to, or {@code null}.
     * @param name The name of the track.
     * @param entries See {@link #entries}.
     */
    public HlsTrackMetadata(
        String groupId, String name, List entries) {
        this.groupId = groupId;
        this.name = name;
        // The list is copied and wrapped, so later changes to the caller's list do not alter this
        // entry or its hash code. A null list throws here.
        this.entries = Collections.unmodifiableList(new ArrayList(entries));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HlsTrackMetadata.class != obj.getClass()) {
            return false;
        }
        HlsTrackMetadata other = (HlsTrackMetadata) obj;
        // Equality and hashCode both use groupId, name and entries; change them together.
        return TextUtils.equals(groupId, other.groupId)
            && TextUtils.equals(name, other.name)
            && entries.equals(other.entries);
    }

    @Override
    public int hashCode() {
        int result = groupId != null ? groupId.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + entries.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The group and name are printed only when groupId is non-null.
        return "HlsTrackMetadataEntry"
            + (groupId != null ? " [" + groupId + ", " + name + "]" : "");
    }
}
