package unnamed;

import android.content.Context;

/**
 * A factory bound to a context; the type picks what it makes.
 */
public final class DataSourceFactory {
    public final Context context;
    public final int type;

    public DataSourceFactory(Context context, int type) {
        this.context = context;
        this.type = type;
    }
}
