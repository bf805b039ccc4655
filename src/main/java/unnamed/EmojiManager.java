package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The process-wide emoji support: the callbacks waiting for metadata and the loaded metadata
 * version (0 while none is loaded, as here where no emoji font ships).
 */
public final class EmojiManager {
    static final EmojiManager instance = new EmojiManager();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ArrayList<InitCallback> initCallbacks = new ArrayList<>();

    public static EmojiManager get() {
        return instance;
    }

    public final int metadataVersion() {
        return 0;
    }
}
