package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public
abstract
class FontLoader {

    /**
     * Keyed by the filename with the asset prefix removed, so the asset URI and the bare asset
     * path share one entry. Failed loads are never stored.
     */
    public static final Hashtable typefaceCache = new Hashtable();
    public static final Object lock = new Object();

    public static Typeface loadTypeface(Context context, String filename) {
        if (filename == null) return null;
        // remove the prefix file:///android_asset/ if present
        String key = filename.replace("file:///android_asset/", "");
        Typeface typeface = (Typeface) typefaceCache.get(key);

        if (typeface == null) {
            // Double-checked lookup: the read under the lock stops two threads that both missed
            // from loading the same font twice.
            synchronized (lock) {
                typeface = (Typeface) typefaceCache.get(key);
                if (typeface == null) {
                    String source = filename;
                    if (source.contains("file:///android_asset/")) {
                        source = filename.replace("file:///android_asset/", "");
                    }
                    try {
                        if (source.startsWith("file://")) {
                            source = source.replace("file://", "");
                            typeface = Typeface.createFromFile(source);
                        } else {
                            typeface = Typeface.createFromAsset(context.getAssets(), source);
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        return null;
                    }
                    if (typeface != null) {
                        typeface.toString();
                    }
                    if (typeface != null) {
                        typefaceCache.put(key, typeface);
                    }
                }
            }

        }
        return typeface;
    }
}
