package unnamed;

import android.os.Looper;

public final class MetadataRenderer extends Renderer {
    public final AppComponent output;
    public final Looper looper;

    public MetadataRenderer(AppComponent output, Looper looper) {
        this.output = output;
        this.looper = looper;
    }
}
