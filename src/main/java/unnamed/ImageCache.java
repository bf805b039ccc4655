package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The loaded images by address; type 1 keeps up to 20 of them. */
public final class ImageCache extends LruCache<String, Bitmap> {
    public final byte type;

    public ImageCache(byte type) {
        super(20);
        this.type = type;
    }
}
