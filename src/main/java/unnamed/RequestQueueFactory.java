/*
 * Returns a new RequestQueue tied to the given context on every call.
 */
package unnamed;

import android.content.Context;

public final class RequestQueueFactory {
    public static RequestQueue create(Context context) {
        return new RequestQueue(context);
    }
}
