/*
 * Runs on whatever thread it is posted to and hands the stored typeface to the font callback
 * through onTypefaceRetrieved.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceReadyRunnable implements Runnable {
    public final FontCallback callback;
    public final Typeface typeface;
    public final byte type;

    public TypefaceReadyRunnable(FontCallback callback, Typeface typeface, byte type) {
        this.callback = callback;
        this.typeface = typeface;
        this.type = type;
    }

    @Override
    public void run() {
        // Only a default branch exists, so every type value takes the same path.
        switch (this.type) {
            default:
                this.callback.onTypefaceRetrieved(this.typeface);
        }
    }
}
