package unnamed;

import android.graphics.Typeface;

/**
 * The outcome of a font request: result 0 with the typeface, otherwise the failure reason.
 */
public final class FontResult {
    public final Typeface typeface;
    public final int result;

    public FontResult(Typeface typeface, int result) {
        this.typeface = typeface;
        this.result = result;
    }
}
