/*
 * Holds only the context it was made with.
 */
package unnamed;

import android.content.Context;

public final class CacheProvider {
    public final Context context;

    public CacheProvider(Context context) {
        this.context = context;
    }
}
