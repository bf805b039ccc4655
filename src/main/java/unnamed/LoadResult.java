package unnamed;

import android.graphics.Typeface;

/** A loaded font. */
public final class LoadResult {
    // the answer when a session is gone and there is nothing more to do
    public static final LoadResult END_OF_INPUT = new LoadResult(null);

    public final Typeface typeface;

    public LoadResult(Typeface typeface) {
        this.typeface = typeface;
    }
}
