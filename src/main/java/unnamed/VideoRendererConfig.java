/*
 * Settings for a VideoRenderer: only the context is fixed at construction, while the factory,
 * joining time, event handler, listener, dropped-frame limit and built flag stay assignable.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class VideoRendererConfig {
    public final Context context;
    public DataSourceFactory factory;
    public long allowedJoiningTimeMs;
    public Handler eventHandler;
    public AppComponent eventListener;
    public int maxDroppedFrames;
    public boolean built;

    public VideoRendererConfig(Context context) {
        this.context = context;
    }
}
