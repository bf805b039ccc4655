/*
 * A dialog fragment with one button that starts the pick, and the code that handles the picker's
 * answer. The activity reference is set in onAttach and cleared in onDetach. getHostActivity
 * supplies the context for building the dialog and for saving the result. The permission helper
 * returned by getParentManager is created on first use and then reused.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import com.firebirdberlin.nightdream.R;

import java.io.File;
import java.util.UUID;

/**
 * Picks a font file (needs the purchase): its button asks for the storage permission where
 * needed and opens the file picker (ActionClickListener 2). fontItem leads to the preference
 * that opened the dialog. A picked file is copied into the app's storage and becomes the clock's
 * font.
 */
public final class FileSelectDialogFragment extends BaseDialogFragment {
    /**
     * A fresh random UUID string for each instance.
     */
    public final String key = UUID.randomUUID().toString();
    public boolean proUnlocked = false;
    public ClickAction fontItem;
    public Activity fragmentHost;
    public FragmentOwner parentManager;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        fragmentHost = getActivity();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        fragmentHost = null;
    }

    public final FragmentOwner getParentManager() {
        if (parentManager == null) {
            // Built on first call only, so every later caller shares one permission launcher and
            // one queue of pending launches.
            parentManager = new FragmentOwner(this);
        }
        return parentManager;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK and data is handled; a cancelled pick or any other
        // request leaves the settings as they were.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null) return;
        Context context = getHostActivity();
        Uri uri = data.getData();
        File directory = new File(context.getFilesDir(), "fonts");
        directory.mkdirs();
        // The copy keeps the last segment of the picked URI's path, e.g. a path ending in
        // /Fonts/a.ttf gives files/fonts/a.ttf.
        File copy = new File(directory, new File(uri.getPath()).getName());
        ServiceUtils.copyImage(context, uri, directory, copy.getName());
        ClockSettings.getPreferences(context).edit().putString("font", "file://" + copy.getAbsolutePath()).apply();
        ((PreferenceDialogListener) ((SelectionController) fontItem.target).listener).preference.refresh();
        dismiss();
    }

    @Override
    public final Dialog onCreateDialog() {
        Button button = new Button(getHostActivity());
        String text = getHostActivity().getString(R.string.select_font_file);
        // Without the purchase, the product name is appended to the label in parentheses.
        if (!proUnlocked) {
            text += " (" + getHostActivity().getString(R.string.product_name_pro) + ")";
        }
        button.setText(text);
        button.setOnClickListener(new ActionClickListener(this, (byte) 2));
        AlertDialogBuilder builder = new AlertDialogBuilder(getHostActivity(), R.style.DialogTheme);
        builder.setTitleResource(R.string.select_font_file);
        builder.setView(button);
        builder.setCancelButton(android.R.string.cancel, null);
        return builder.create();
    }
}
