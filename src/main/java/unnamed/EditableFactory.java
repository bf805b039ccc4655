package unnamed;

import android.text.Editable;

/**
 * One editable factory for all emoji fields; changeWatcherClass is the platform layout watcher,
 * when it can be found.
 */
public final class EditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile EditableFactory instance;
    public static Class changeWatcherClass;
}
