/*
 * Wraps an editor's InputConnection for a TextView so emoji-aware deletion runs before the wrapped
 * connection's. When EmojiCompat exists and its load state is 1, the constructor writes the
 * metadata version and a replaceAll flag of false into the EditorInfo extras, creating the Bundle
 * if needed. Both delete methods first offer the request to
 * AlarmBuilder.handleDeleteSurroundingText with the current Editable and fall back to the wrapped
 * connection only when it returns false.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView textView;
    public final RouteOptions deleteHelper;

    public EmojiInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        // Passing false makes the wrapped target fixed, since InputConnectionWrapper allows
        // setTarget only when mutable.
        super(inputConnection, false);
        RouteOptions routeOptions = new RouteOptions((byte) 7);
        this.textView = textView;
        this.deleteHelper = routeOptions;
        if (EmojiCompat.instance != null) {
            EmojiCompat emojiCompat = EmojiCompat.get();
            if (emojiCompat.getLoadState() == 1) {
                // A null EditorInfo stops here; the fields are already set but no extras are
                // written.
                if (editorInfo == null) {
                    return;
                }
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                EmojiCompatHelper helper = emojiCompat.helper;
                helper.getClass();
                BaseBundle extras = editorInfo.extras;
                FlatBufferTable metadataList = (EmojiMetadataList) ((EmojiMetadataRepository) helper.repository).metadataList;
                // An offset of 0 yields version 0; otherwise the int is read from the buffer at
                // offset plus the table's position.
                int offset = metadataList.fieldOffset(4);
                extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        offset != 0 ? ((ByteBuffer) metadataList.buffer).getInt(offset + metadataList.position) : 0);
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editableText = this.textView.getEditableText();
        this.deleteHelper.getClass();
        // The last argument is false here for character lengths and true in the code-point
        // variant; || short-circuits, so super runs only when the handler declines.
        return AlarmBuilder.handleDeleteSurroundingText(this, editableText, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editableText = this.textView.getEditableText();
        this.deleteHelper.getClass();
        return AlarmBuilder.handleDeleteSurroundingText(this, editableText, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
