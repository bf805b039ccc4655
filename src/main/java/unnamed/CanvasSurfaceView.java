package unnamed;

import android.content.Context;
import android.view.SurfaceView;

/**
 * A surface that shows a stream; metadata of the stream goes on to resultSink.
 */
public final class CanvasSurfaceView extends SurfaceView {
    public final ResultSink resultSink;

    public CanvasSurfaceView(Context context, ResultSink resultSink) {
        super(context);
        this.resultSink = resultSink;
    }

    public interface ResultSink {
        void deliver(UriResult result);
    }
}
