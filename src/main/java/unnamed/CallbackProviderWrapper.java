/*
 * Emoji configuration subtype that just forwards its font loader to EmojiConfig.
 */
package unnamed;

public final class CallbackProviderWrapper
extends EmojiConfig {
    public CallbackProviderWrapper(FontDataLoader loader) {
        super(loader);
    }
}
