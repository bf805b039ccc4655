package unnamed;

/**
 * The emoji library entry: instance is the configured one (null until configured), getLoadState()
 * its load state (1 loaded) and helper the holder of the loaded metadata.
 */
public final class EmojiCompat {
    public static volatile EmojiCompat instance;
    public final EmojiCompatHelper helper = new EmojiCompatHelper();
    public int loadState;

    public static EmojiCompat get() {
        EmojiCompat instance = EmojiCompat.instance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    public final int getLoadState() {
        return this.loadState;
    }
}
