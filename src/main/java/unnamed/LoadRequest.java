/*
 * Pairs a URI with a byte array, both kept exactly as given.
 */
package unnamed;

import android.net.Uri;

public final class LoadRequest {
    public final Uri uri;
    public final byte[] data;

    public LoadRequest(Uri uri, byte[] data) {
        this.uri = uri;
        this.data = data;
    }
}
