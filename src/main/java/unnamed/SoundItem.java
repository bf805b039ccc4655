package unnamed;

import android.net.Uri;

import java.io.File;

/**
 * One alarm sound: a tone of the system, or a custom tone stored as a file in the app's
 * Alarms directory.
 */
public final class SoundItem {
    public final Uri uri;
    public final String title;
    public final boolean custom;

    public SoundItem(Uri uri, String title) {
        this.uri = uri;
        this.title = title;
        this.custom = false;
    }

    public SoundItem(File file) {
        this.uri = Uri.fromFile(file);
        this.title = file.getName();
        this.custom = true;
    }
}
