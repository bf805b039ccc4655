package unnamed;

/** How emoji support gets its font. */
public class EmojiConfig {
    public final FontDataLoader loader;

    public EmojiConfig(FontDataLoader loader) {
        this.loader = loader;
    }
}
