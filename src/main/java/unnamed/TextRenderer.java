/*
 * A renderer that holds an output component and the Looper passed at construction.
 */
package unnamed;

import android.os.Looper;

public final class TextRenderer extends Renderer {
    public final AppComponent output;
    public final Looper looper;

    public TextRenderer(AppComponent output, Looper looper) {
        this.output = output;
        this.looper = looper;
    }
}
