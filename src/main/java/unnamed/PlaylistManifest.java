/*
 * An immutable value made of an id, a timestamp, a uri and two lists. Equality and hashCode use
 * all five fields, so manifests with equal contents match as map or set keys.
 */
package unnamed;

import android.net.Uri;

import java.util.Objects;

public final class PlaylistManifest {

    public final int id;
    public final long timestamp;
    public final Uri uri;
    public final FrozenList first;
    public final FrozenList second;

    public PlaylistManifest(int id, long timestamp, Uri uri, HdmiLogger first, HdmiLogger second) {
        this.id = id;
        this.timestamp = timestamp;
        this.uri = uri;
        // Both lists are stored as FrozenList.copyOf results, and these stored lists are what
        // equals and hashCode compare.
        this.first = FrozenList.copyOf(first);
        this.second = FrozenList.copyOf(second);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PlaylistManifest)) {
            return false;
        } else {
            PlaylistManifest ck = (PlaylistManifest) o;
            // uri may be null; Objects.equals treats two nulls as equal.
            return this.id == ck.id
                    && this.timestamp == ck.timestamp
                    && Objects.equals(this.uri, ck.uri)
                    && Objects.equals(this.first, ck.first)
                    && Objects.equals(this.second, ck.second);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, timestamp, uri, first, second);
    }
}
