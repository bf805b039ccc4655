/*
 * Robolectric tests of editing a single alarm in SetAlarmClockActivity: the weekday repeat,
 * choosing a sound in the sound dialog, and deleting custom tones. startWithOneAlarm saves a 07:00
 * alarm and redraws the list, so every test starts from one row. openSoundDialog opens the dialog
 * from that row and lays out its list so the rows exist as child views. MediaProvider is
 * registered under the "media" authority and answers with two built-in tones, while
 * ShadowMediaPlayer is told which sources fail and which can play. Custom tones are plain files in
 * the app's private "Alarms" directory.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.text.DateFormatSymbols;
import java.util.Calendar;

import unnamed.AlarmSoundDialogFragment;
import unnamed.AlarmTime;

@RunWith(RobolectricTestRunner.class)
public class AlarmEditTest {

    /**
     * Saving alone leaves the shown list unchanged; updateAlarmList redraws it and idling runs
     * pending main-thread work, so getChildAt(0) finds the new row.
     */
    private static SetAlarmClockActivity startWithOneAlarm() {
        SetAlarmClockActivity activity = Robolectric.buildActivity(SetAlarmClockActivity.class).setup().get();
        AlarmTime alarm = new AlarmTime(7, 0);
        activity.alarmStore.saveAlarm(alarm, false);
        activity.updateAlarmList(alarm);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    // Checking "repeat" shows the weekday buttons; Monday makes the alarm repeat on Mondays, stored and shown.
    @Test
    public void repeatOnMonday() {
        SetAlarmClockActivity activity = startWithOneAlarm();
        View row = activity.alarmList.getChildAt(0);

        ((CheckBox) row.findViewById(R.id.checkBoxIsRepeating)).setChecked(true);
        assertEquals(View.VISIBLE, row.findViewById(R.id.layoutDays).getVisibility());
        ToggleButton monday = row.findViewById(R.id.layoutDays).findViewWithTag(Calendar.MONDAY);
        monday.performClick();

        AlarmTime stored = (AlarmTime) activity.alarmStore.getAllAlarms().get(0);
        // Days are a bit set in which weekday d takes bit d - 1: Calendar.MONDAY is 2, so Monday
        // alone is 1 << 1 = 2.
        assertEquals(1 << (Calendar.MONDAY - 1), stored.days);
        assertTrue(monday.isChecked());
        String when = ((TextView) row.findViewById(R.id.textViewWhen)).getText().toString();
        // The text must begin with Monday's short weekday name in the JVM's default locale.
        assertTrue(when, when.startsWith(new DateFormatSymbols().getShortWeekdays()[Calendar.MONDAY]));
    }

    /**
     * Without measure and layout, the ListView creates no child views and getChildAt returns null;
     * the fixed 400 by 400 box gives the rows room to be created.
     */
    private static ListView openSoundDialog(SetAlarmClockActivity activity) {
        View row = activity.alarmList.getChildAt(0);
        row.findViewById(R.id.textViewSound).performClick();
        ShadowLooper.idleMainLooper();
        ListView list = soundDialog(activity).getDialog().findViewById(R.id.listView);
        list.measure(0, 0);
        list.layout(0, 0, 400, 400);
        return list;
    }

    /**
     * The dialog is looked up by its fragment tag on each call, so a dialog that has been opened
     * again is found as its new fragment.
     */
    private static AlarmSoundDialogFragment soundDialog(SetAlarmClockActivity activity) {
        return (AlarmSoundDialogFragment) activity.getFragmentManager().findFragmentByTag("custom sounds");
    }

    // The sound dialog lists the device's alarm tones; a tap previews one (a tone that can't be
    // read plays nothing), OK stores it; unpaid, "add a custom tone" brings the buy dialog instead
    // of the file picker.
    @Test
    public void chooseAlarmSoundAndAddCustomToneNeedsPurchase() {
        // Registers MediaProvider for the "media" authority so MediaStore queries reach it; the
        // ids 1 and 2 match its two rows.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Uri argon = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "1");
        Uri bells = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "2");
        SetAlarmClockActivity activity = startWithOneAlarm();
        // a player used in a state where a device throws fails the test
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        // Argon's source throws IOException when it is set, so its preview plays nothing; Bells
        // gets a 1000 ms duration so its preview can start.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, argon), new IOException("unreadable"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, bells), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View row = activity.alarmList.getChildAt(0);

        ListView list = openSoundDialog(activity);
        AlarmSoundDialogFragment fragment = soundDialog(activity);
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        // Only the two internal tones are listed, because every other URI gets an empty cursor.
        assertEquals(2, list.getAdapter().getCount());
        // Tapping the unreadable tone first checks that a failed preview still lets the next tone
        // play; with ASSERT behavior, any call in an invalid player state fails the test.
        list.getChildAt(0).performClick();
        View bellsRow = list.getChildAt(1);
        assertEquals("Bells", ((TextView) bellsRow.findViewById(R.id.alarmSoundTitle)).getText().toString());
        bellsRow.performClick();
        assertTrue(fragment.soundAdapter.player.isPlaying());
        // OK stores the previewed tone's URI, as a string, in the alarm.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(bells.toString(), ((AlarmTime) activity.alarmStore.getAllAlarms().get(0)).alarmSoundUri);

        row.findViewById(R.id.textViewSound).performClick();
        ShadowLooper.idleMainLooper();
        fragment = soundDialog(activity);
        // Without the purchase, the add button brings up the buy dialog and closes the sound
        // dialog; no activity is started, so the file picker never opens.
        fragment.getDialog().findViewById(R.id.addCustomAlarmTone).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.buy), shadowOf(buy).getTitle().toString());
        assertFalse(fragment.isAdded());
    }

    // Deleting a custom tone removes its row and its file; the selected tone keeps its file.
    @Test
    public void deleteCustomToneKeepsTheSelectedOne() throws IOException {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        SetAlarmClockActivity activity = startWithOneAlarm();
        File dir = activity.getDir("Alarms", Context.MODE_PRIVATE);
        File chimes = new File(dir, "chimes.ogg");
        File gong = new File(dir, "gong.ogg");
        // createNewFile returns false if the file already exists, so leftover files fail the test
        // here.
        assertTrue(chimes.createNewFile() && gong.createNewFile());
        // Only gong gets media info, so only its preview can play; chimes is only ever deleted.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.fromFile(gong)), new ShadowMediaPlayer.MediaInfo(1000, 0));

        ListView list = openSoundDialog(activity);
        // Four rows: the two built-in tones and the two files.
        assertEquals(4, list.getAdapter().getCount());
        soundRow(list, "gong.ogg").performClick();
        // Gong is selected before chimes is deleted, so the test shows that deleting one tone
        // leaves another tone's selection and file alone.
        soundRow(list, "chimes.ogg").findViewById(R.id.alarmSoundDelete).performClick();
        // Laid out again so the list rebuilds its child views after the adapter lost a row, since
        // soundRow searches children only.
        list.measure(0, 0);
        list.layout(0, 0, 400, 400);

        assertFalse(chimes.exists());
        assertTrue(gong.exists());
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(((CompoundButton) soundRow(list, "gong.ogg").findViewById(R.id.alarmSoundSelected)).isChecked());
    }

    /**
     * Searches only the rows currently laid out as children, not the whole adapter; throws
     * AssertionError with the title when none matches.
     */
    private static View soundRow(ListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.alarmSoundTitle)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(title);
    }

    /** The media store of the device: two alarm tones built in, none on the external storage. */
    public static final class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses the caller's projection as its columns, so the four values land in
            // whatever columns the caller asked for; a projection with a column count other than
            // four makes addRow throw IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the internal audio URI has rows; any other URI, external storage included, gets
            // an empty cursor with the same columns.
            if (uri.equals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[]{1, "Argon", "Argon", "argon"});
                cursor.addRow(new Object[]{2, "Bells", "Bells", "bells"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/ogg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
