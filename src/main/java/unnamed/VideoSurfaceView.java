package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** The surface video frames are drawn on, and the components that draw on it. */
public final class VideoSurfaceView {
    public static int state;
    public final CopyOnWriteArrayList<AppComponent> surfaceListeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
