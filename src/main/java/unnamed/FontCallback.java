package unnamed;

import android.graphics.Typeface;

/**
 * Told when a requested font is ready or could not be had.
 */
public abstract class FontCallback {
    public abstract void onTypefaceRetrieved(Typeface typeface);

    public abstract void onTypefaceRequestFailed(int reason);
}
