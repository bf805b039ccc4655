package unnamed;

import android.content.Context;

/** The queue the image loads of a context run on. */
public final class RequestQueue {
    public final Context context;

    public RequestQueue(Context context) {
        this.context = context;
    }
}
