package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Starts an activity for a fragment and hands what it gave back to callback; kind 0: an intent
 * and its ActivityResult, 1: documents of the given mime types and the list of their uris,
 * 2: a picked image or video (PickMediaRequest) and its uri, null when none was picked, 3: one
 * document of the given mime type and its uri, null when none was picked. The
 * fragment passes its onActivityResult for requestCode to onResult.
 */
public final class MediaLauncher {
    public final byte kind;
    public final Fragment fragment;
    public final int requestCode;
    public final ActivityResultCallback callback;

    public MediaLauncher(Fragment fragment, int requestCode, ActivityResultCallback callback, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    public final void launch(Object input, Object options) {
        Intent intent;
        switch (this.kind) {
            case 0:
                intent = (Intent) input;
                break;
            case 1:
                String[] mimeTypes = (String[]) input;
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                break;
            case 3:
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType((String) input);
                break;
            default:
                MediaType mediaType = ((PickMediaRequest) input).mediaType;
                if (MediaPickerSupport.check()) {
                    intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                } else {
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                }
                intent.setType(mediaType.mimeType());
                break;
        }
        fragment.startActivityForResult(intent, this.requestCode);
    }

    public final void onResult(int resultCode, Intent data) {
        boolean ok = resultCode == Activity.RESULT_OK && data != null;
        switch (this.kind) {
            case 0:
                callback.onActivityResult(new ActivityResult(data, resultCode));
                return;
            case 1:
                ArrayList<Uri> uris = new ArrayList<>();
                if (ok) {
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            uris.add(clipData.getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                }
                callback.onActivityResult(uris);
                return;
            default:
                callback.onActivityResult(ok ? data.getData() : null);
                return;
        }
    }
}
