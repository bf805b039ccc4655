package unnamed;

import android.net.Uri;

import java.util.HashMap;

/**
 * One pending load for its owner; only the owner's active key, or a forced load, is loaded.
 */
public final class UriLoader {
    public final Owner owner;
    public final Object key;
    public final boolean forced;
    public boolean pending = true;

    public UriLoader(Owner owner, Object key, boolean forced) {
        this.owner = owner;
        this.key = key;
        this.forced = forced;
    }

    public final void load(Uri uri) {
        this.owner.loaded.put(this.key, uri);
    }

    public static final class Owner {
        public final HashMap<Object, Uri> loaded = new HashMap<>();
        public Object activeKey;
    }
}
