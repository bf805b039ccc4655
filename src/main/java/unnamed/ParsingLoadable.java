package unnamed;

import android.net.Uri;

/** A load of uri whose answer is parsed into result. */
public final class ParsingLoadable implements Loadable {
    public final Uri uri;
    public LoadConnection connection;
    public Object result;

    public ParsingLoadable(Uri uri) {
        this.uri = uri;
    }
}
