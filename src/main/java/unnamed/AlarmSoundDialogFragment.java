/*
 * Builds a dialog for picking an alarm tone from two sources: the system's alarm ringtones and
 * sound files kept in the app's private "Alarms" directory. It also lets the user copy in a new
 * file from a picker. onCreateDialog resolves the directory, fills a SoundAdapter with both
 * sources and preselects selectedUri. onActivityResult copies a picked file into that directory
 * and appends it to the same adapter. Because alarmsDir, soundAdapter and alarmListView are set in
 * onCreateDialog, a picker result updates the list only after the dialog has been built.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.firebirdberlin.nightdream.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class AlarmSoundDialogFragment extends BaseDialogFragment {
    public ClickAction soundPicker;
    public Context context;
    public SoundAdapter soundAdapter;
    public ListView alarmListView;
    public Uri selectedUri;
    /**
     * Stays null until onCreateDialog runs; while it is null, onActivityResult returns before
     * copying anything.
     */
    public File alarmsDir = null;
    public final ResultLauncher pickerLauncher;
    /**
     * Read when the dialog is built. When false, the add button gets the pro product name appended
     * and accent colors, so it must be set before onCreateDialog.
     */
    public boolean proUnlocked = false;

    public AlarmSoundDialogFragment() {
        ResultContract contract = new ResultContract((byte) 4);
        // Registers the picker result callback, bound to this fragment, once for each instance.
        pickerLauncher = (ResultLauncher) registerForResult(new PermissionCallback(this, (byte) 25), contract);
    }

    @Override
    public final Dialog onCreateDialog() {
        // getDir creates the private directory if it does not exist yet, so the file listing and
        // the copy target below have a real folder.
        alarmsDir = getHostActivity().getDir("Alarms", Context.MODE_PRIVATE);
        AlertDialogBuilder builder = new AlertDialogBuilder(getHostActivity(), R.style.DialogTheme);
        LayoutInflater inflater = getHostActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.manage_alarm_sounds_dialog, null);

        alarmListView = (ListView) view.findViewById(R.id.listView);

        Button addCustomAlarmToneButton = view.findViewById(R.id.addCustomAlarmTone);

        String addCustomAlarmToneText = getHostActivity().getString(R.string.add_custom_alarm_tone);
        // Non-pro users see the label on two lines, e.g. "Add custom tone\n (Pro)". The button is
        // filled with the accent color and given text in its contrast color so it stays readable.
        if (!proUnlocked) {
            addCustomAlarmToneText += "\n (" + getHostActivity().getString(R.string.product_name_pro) + ")";
            int color = ServiceUtils.getAccentColor(context);
            int contrastColor = ServiceUtils.getContrastColor(color);
            addCustomAlarmToneButton.setBackgroundColor(color);
            addCustomAlarmToneButton.setTextColor(contrastColor);
        }

        addCustomAlarmToneButton.setText(addCustomAlarmToneText);
        addCustomAlarmToneButton.setOnClickListener(new ActionClickListener(this, (byte)1));

        // Restricting the manager to TYPE_ALARM makes its cursor list only alarm sounds.
        int requiredType = RingtoneManager.TYPE_ALARM;
        RingtoneManager manager = new RingtoneManager(getHostActivity());
        manager.setType(requiredType);

        Cursor cursor = manager.getCursor();

        ArrayList<SoundItem> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            String id = cursor.getString(RingtoneManager.ID_COLUMN_INDEX);
            String uriString = cursor.getString(RingtoneManager.URI_COLUMN_INDEX);
            Uri ringtoneURI = Uri.parse(uriString + "/" + id);
            list.add(new SoundItem(ringtoneURI, title));
        }

        // listFiles returns null when the path is not a directory or cannot be read, so both null
        // and empty results add no custom items.
        File[] fileList = (alarmsDir != null) ? alarmsDir.listFiles() : null;
        if (fileList != null && fileList.length > 0) {
            for (File file : fileList) {
                SoundItem item = new SoundItem(file);
                list.add(item);
            }
        }

        soundAdapter = new SoundAdapter(getHostActivity(), list);
        // The selection is set before setSelection below, so selectedPosition already points at
        // the row matching selectedUri.
        soundAdapter.setSelectedUri(selectedUri);
        soundAdapter.itemCallback = new CallbackAction((byte) 15);
        alarmListView.setAdapter(soundAdapter);
        alarmListView.setSelection(soundAdapter.selectedPosition);

        builder.setTitleResource(R.string.choose_alarm_sound);
        builder.params.iconId = R.drawable.ic_alarm_clock;
        builder.setView(view)
            .setPositiveButton(
                android.R.string.ok, new SoundDialogButtonListener(this, (byte) 1)
            )
            .setNegativeButton(android.R.string.cancel, new SoundDialogButtonListener(this, (byte) 0));

        // getWindow is non-null once the dialog is created, which the background call relies on.
        Dialog dlg = builder.create();
        dlg.getWindow().setBackgroundDrawableResource(R.drawable.border_dialog);

        return dlg;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 is the custom tone picker. Other codes skip straight to the super call.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (alarmsDir == null) return;

                Uri inputURI = intent.getData();

                ContentResolver contentResolver = getHostActivity().getContentResolver();
                // The provider's display name becomes the file name of the private copy.
                Cursor cursor = contentResolver.query(inputURI, null, null, null, null);
                if (cursor == null) return;
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                cursor.moveToFirst();
                String filename = cursor.getString(index);
                cursor.close();

                File outputFile = new File(alarmsDir, filename);
                // Rejects names that resolve outside alarmsDir once canonicalized, e.g.
                // "../tone.mp3", so the copy cannot land elsewhere.
                if (!isInsideDir(alarmsDir, outputFile)) return;
                SoundItem alarmSound = new SoundItem(outputFile);
                Uri outputURI = alarmSound.uri;
                try {
                    // createNewFile returns false when a file of that name already exists, so an
                    // existing tone is neither overwritten nor listed twice.
                    if (outputFile.createNewFile()) {
                        FileInputStream in = (FileInputStream) contentResolver.openInputStream(inputURI);
                        // The destination is opened through the new SoundItem's URI, which is the
                        // same URI later handed to the adapter.
                        FileOutputStream out = (FileOutputStream) contentResolver.openOutputStream(outputURI);

                        FileChannel inChannel = in.getChannel();
                        FileChannel outChannel = out.getChannel();
                        try {
                            // Copies the whole source, from byte 0 to its size, in one channel
                            // transfer.
                            inChannel.transferTo(0, inChannel.size(), outChannel);
                        } finally {
                            if (inChannel != null) inChannel.close();
                            outChannel.close();
                        }
                    } else {
                        return;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // The partly written or empty file is deleted so the next dialog does not list
                    // a broken entry.
                    outputFile.delete();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    outputFile.delete();
                    return;
                }


                // soundAdapter exists only after onCreateDialog. The new tone is appended,
                // selected and scrolled into view.
                if (soundAdapter != null) {
                    soundAdapter.add(alarmSound);
                    soundAdapter.setSelectedUri(outputURI);
                    alarmListView.setSelection(soundAdapter.selectedPosition);
                }
            }
        }
        // Every result, handled or not, is also passed to the base class.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Compares canonical paths, so symlinks and ".." are resolved first. The base always gets a
     * trailing separator so a sibling is not matched: for base "/x/app_Alarms", the path
     * "/x/app_AlarmsOld/a" fails the prefix "/x/app_Alarms/". An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
