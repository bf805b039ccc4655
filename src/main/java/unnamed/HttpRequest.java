package unnamed;

import android.util.Log;

/**
 * A GET request with its cache entry for revalidation and its retry policy.
 */
public final class HttpRequest {
    public final String url;
    public CacheEntry cacheEntry;
    public RetryPolicy retryPolicy = new RetryPolicy(2500, 1, 1.0F);

    public HttpRequest(String url) {
        this.url = url;
    }

    public final void log(String marker) {
        if (DebugLog.enabled) {
            Log.d("Volley", marker + " " + this.url);
        }
    }

    @Override
    public String toString() {
        return "[ ] " + this.url;
    }
}
