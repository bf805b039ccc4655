/*
 * Copies images by starting a foreground service with an intent that carries the image URIs as
 * "uris" and the target folder's absolute path as "directory".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.firebirdberlin.nightdream.services.ImageCopyService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Hands picked background images to ImageCopyService, which copies them into a folder. */
public final class ImageCopier {
    public final Context context;

    public ImageCopier(Context context) {
        this.context = context;
    }

    public final void copyImages(List list, File directory) {
        Intent intent = new Intent(context, ImageCopyService.class);
        // The list is copied into an ArrayList because the parcelable-list extra only accepts an
        // ArrayList.
        intent.putParcelableArrayListExtra("uris", new ArrayList<Uri>((List<Uri>) list));
        intent.putExtra("directory", directory.getAbsolutePath());
        context.startForegroundService(intent);
    }
}
