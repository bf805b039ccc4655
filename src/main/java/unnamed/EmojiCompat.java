package unnamed;

/**
 * The emoji library entry: k is the configured instance (null until configured), b() its load
 * state (1 loaded) and e the helper that holds the loaded metadata.
 */
public final class EmojiCompat {
    public static volatile EmojiCompat k;
    public final EmojiCompatHelper e = new EmojiCompatHelper();
    public int loadState;

    public static EmojiCompat a() {
        EmojiCompat instance = k;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    public final int b() {
        return this.loadState;
    }
}
