package unnamed;

import android.content.Context;

/** Starts loading emoji support for the app. */
public final class EmojiInitializer {
    public final Context context;

    public EmojiInitializer(Context context) {
        this.context = context;
    }
}
