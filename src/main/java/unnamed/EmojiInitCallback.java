/*
 * Keeps only the callback holder; the initializer passed to the constructor is not stored.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitCallback implements LifecycleListener {
    public final InitCallbackHolder listener;

    public EmojiInitCallback(EmojiCompatInitializer initializer, InitCallbackHolder listener) {
        this.listener = listener;
    }
}
