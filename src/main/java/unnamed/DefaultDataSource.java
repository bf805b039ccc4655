package unnamed;

import android.content.Context;

/**
 * Reads local files, assets and content with the context and hands network addresses to upstream.
 */
public final class DefaultDataSource implements DataStream {
    public final Context context;
    public final DataStream upstream;

    public DefaultDataSource(Context context, DataStream upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}
