/*
 * A Renderer that holds what audio playback uses: a context, a data source factory, the handler
 * and listener that receive events, and the sink. The constructor only stores these values.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class AudioRenderer extends Renderer {
    public final Context context;
    public final DataSourceFactory factory;
    public final Handler eventHandler;
    public final AppComponent eventListener;
    public final AudioSinkImpl sink;

    public AudioRenderer(Context context, DataSourceFactory factory, Handler eventHandler, AppComponent eventListener, AudioSinkImpl sink) {
        this.context = context;
        this.factory = factory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.sink = sink;
    }
}
