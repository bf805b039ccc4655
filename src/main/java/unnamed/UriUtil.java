package unnamed;

import android.net.Uri;

public final class UriUtil {
    /** The end of the scheme at [0], -1 when the address has no scheme (a relative one). */
    public static int[] getUriIndices(String uri) {
        int colon = uri.indexOf(':');
        int slash = uri.indexOf('/');
        return new int[]{colon > 0 && (slash == -1 || colon < slash) ? colon : -1};
    }

    public static Uri resolve(String base, String reference) {
        return Uri.parse(java.net.URI.create(base).resolve(reference).toString());
    }
}
