package unnamed;

import android.net.Uri;

/**
 * Loads a resource by request, by its bytes or by its address.
 */
public interface ResourceLoader {
    LoadedResource load(LoadRequest request);

    LoadedResource loadBytes(byte[] bytes);

    LoadedResource loadUri(Uri uri);
}
