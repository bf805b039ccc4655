/*
 * Exercises the radio buttons side panel of the clock screen. A RadioStreamServerStub and a
 * RadioDirectoryServerStub are made before each test and stopped after it. The directory's base
 * address goes into the radioStationApi preference so the station dialog searches it. Tests store
 * stations in RadioStationList, open the panel through the clock menu, tap buttons found by tag,
 * and drive the station dialog and its manual-input form. Background results are awaited with
 * waitFor, and RadioStreamService start intents are run by hand with runStartedService so playback
 * can be checked.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.firebirdberlin.nightdream.services.RadioStreamService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import unnamed.RadioButtonsPanel;
import unnamed.RadioDirectoryServerStub;
import unnamed.RadioStation;
import unnamed.RadioStationList;
import unnamed.RadioStreamServerStub;

@RunWith(RobolectricTestRunner.class)
public class RadioButtonsTest {
    private RadioStreamServerStub streams;
    private RadioDirectoryServerStub directory;
    /**
     * Set by openPanel; runStartedService and the later assertions read it, so each test opens the
     * panel first.
     */
    private NightDreamActivity activity;

    @Before
    public void startServers() throws Exception {
        streams = new RadioStreamServerStub();
        directory = new RadioDirectoryServerStub(streams);
        // commit writes synchronously, so the address is stored before openPanel starts the
        // activity.
        ClockScreenTest.prefs().edit().putString("radioStationApi", directory.baseAddress()).commit();
    }

    /** Starts the clock screen and opens its side panels with the menu, as a user does. */
    private RadioButtonsPanel openPanel() {
        activity = ClockScreenTest.start().get();
        activity.findViewById(R.id.clock_menu).performClick();
        ShadowLooper.idleMainLooper();
        // The panel is expected as the first child of side_panel_radio; the cast fails if
        // something else comes first.
        return (RadioButtonsPanel) ((ViewGroup) activity.findViewById(R.id.side_panel_radio)).getChildAt(0);
    }

    @After
    public void stopServers() {
        directory.stop();
        streams.stop();
    }

    /**
     * Polls at most 200 times with 50 ms sleeps, about ten seconds in all. It idles the main
     * looper each round so callbacks posted from other threads are delivered, and the final
     * assertion fails the test if the condition never became true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Loads the stored list, puts the station at index and saves it again. A station stored before
     * openPanel then shows on the button whose tag is that index.
     */
    private void storeStation(int index, String name, String streamUrl) {
        RadioStationList list = RadioStationList.load(RuntimeEnvironment.getApplication());
        RadioStation station = new RadioStation();
        station.name = name;
        station.streamUrl = streamUrl;
        // Marked online before saving; the stored station is written with this flag set.
        station.isOnline = true;
        list.setStation(index, station);
        list.save(RuntimeEnvironment.getApplication());
    }

    /**
     * The latest alert dialog counts as the station dialog only if it holds radio_station_list.
     * The assertion stops a test from going on with some other dialog.
     */
    private static AlertDialog stationDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog.findViewById(R.id.radio_station_list));
        return dialog;
    }

    /**
     * Builds a fresh row view from the adapter for that position, rather than reading a laid-out
     * child, and returns its trimmed name text.
     */
    private static String rowName(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.name)).getText().toString().trim();
    }

    /** Starts the service as Android would for the intent the app sent; the player plays. */
    private ServiceController<RadioStreamService> runStartedService(String streamUrl) {
        // Registers the stream URL with the shadow MediaPlayer before the service starts, so it
        // can prepare that data source. 60000 is the duration in ms and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(streamUrl), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Robolectric records the start intent but does not run the service. The controller below
        // creates it and delivers onStartCommand with flags 0 and start id 1.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(RadioStreamService.class.getName(), started.getComponent().getClassName());
        ServiceController<RadioStreamService> controller =
                Robolectric.buildService(RadioStreamService.class, started).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().mediaPlayer.isPlaying());
        // The static mode field is expected at 3 while playing; the first test checks that it is
        // back to 0 after destroy.
        assertEquals(3, RadioStreamService.mode);
        return controller;
    }

    // A set button plays its station through the media player, tapping it again stops it; an
    // empty button opens the station dialog instead.
    @Test
    public void setButtonPlaysAndStopsEmptyButtonConfigures() throws Exception {
        String stream = streams.streamAddress("Night Jazz");
        storeStation(1, "Night Jazz", stream);
        RadioButtonsPanel panel = openPanel();

        // Button "1" holds the station stored at index 1, so the tap starts playback instead of
        // opening the dialog.
        panel.findViewWithTag("1").performClick();
        ServiceController<RadioStreamService> controller = runStartedService(stream);
        assertEquals(Integer.valueOf(1), panel.activeStation);
        assertEquals(1, ClockScreenTest.prefs().getInt("lastActiveRadioStation", -1));

        // A second tap on the playing button asks Android to stop the service, recorded as the
        // next stopped service.
        panel.findViewWithTag("1").performClick();
        assertEquals(RadioStreamService.class.getName(),
                shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
        // destroy runs the service's teardown; the checks on activeStation and mode come after it.
        controller.destroy();
        assertNull(panel.activeStation);
        assertEquals(0, RadioStreamService.mode);

        // Nothing is stored at index 0, so button "0" opens the dialog, and no service start may
        // be recorded.
        panel.findViewWithTag("0").performClick();
        assertTrue(stationDialog().isShowing());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }

    // The station dialog's search asks the directory for the name and country; the stations
    // that passed their last check are listed with their bitrates.
    @Test
    public void searchListsTheDirectorysStations() throws Exception {
        RadioButtonsPanel panel = openPanel();
        panel.findViewWithTag("0").performClick();
        AlertDialog dialog = stationDialog();
        ((EditText) dialog.findViewById(R.id.radio_station_query)).setText("Jazz");
        ((EditText) dialog.findViewById(R.id.radio_station_country)).setText("DE");
        // The search answers off the main thread, so the list is polled until rows arrive.
        dialog.findViewById(R.id.radio_station_search).performClick();

        ListView list = dialog.findViewById(R.id.radio_station_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // Exactly two rows are listed, named by stationName with numbers 1 and 2. Each row's name
        // starts with the country code and two spaces.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("DE  " + RadioDirectoryServerStub.stationName("Jazz", "DE", 1), rowName(list, 0));
        assertEquals("DE  " + RadioDirectoryServerStub.stationName("Jazz", "DE", 2), rowName(list, 1));
        View row = list.getAdapter().getView(1, null, list);
        // The description text is compared exactly, including the double space and the trailing
        // space.
        assertEquals("(128  kbit/s) ", ((TextView) row.findViewById(R.id.description)).getText().toString());
    }

    // A found stream that is already stored shows once, under its stored name; picking it
    // stores it for the button and plays it.
    @Test
    public void pickStationFromMergedList() throws Exception {
        // The stored station uses the same address as the directory's first Jazz result for DE, so
        // the two can be merged.
        String jazz1 = streams.streamAddress(RadioDirectoryServerStub.stationName("Jazz", "DE", 1));
        storeStation(2, "My Jazz", jazz1);
        RadioButtonsPanel panel = openPanel();
        panel.findViewWithTag("0").performClick();
        AlertDialog dialog = stationDialog();
        ListView list = dialog.findViewById(R.id.radio_station_list);
        // Before any search the list already holds one row, the station stored at index 2.
        assertEquals(1, list.getAdapter().getCount());
        ((EditText) dialog.findViewById(R.id.radio_station_query)).setText("Jazz");
        ((EditText) dialog.findViewById(R.id.radio_station_country)).setText("DE");
        dialog.findViewById(R.id.radio_station_search).performClick();
        waitFor(() -> list.getAdapter().getCount() > 1);
        // Two rows and not three: the found stream matching the stored address is shown once,
        // under the stored name at position 0.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("My Jazz", rowName(list, 0));

        // The dialog was opened from button 0, so the pick is stored at index 0 and made the
        // active station.
        list.performItemClick(null, 0, 0);
        assertFalse(dialog.isShowing());
        RadioStation stored = RadioStationList.load(activity).getStation(0);
        assertEquals("My Jazz", stored.name);
        assertEquals(jazz1, stored.streamUrl);
        assertEquals(Integer.valueOf(0), panel.activeStation);
        // The stored address is what the service is asked to play.
        runStartedService(jazz1).destroy();
    }

    /**
     * Opens the station dialog from button 0, then its manual-input form. After the idle, the form
     * is the latest alert dialog, and radio_stream_url identifies it.
     */
    private AlertDialog openManualInput(RadioButtonsPanel panel) {
        panel.findViewWithTag("0").performClick();
        stationDialog().findViewById(R.id.radio_stream_manual_input).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(input.findViewById(R.id.radio_stream_url));
        return input;
    }

    // A playlist address entered by hand is resolved to its stream, whose name fills the name
    // field when the address field is left; OK stores the station with the stream's address.
    @Test
    public void addStationByHandFromPlaylist() throws Exception {
        RadioButtonsPanel panel = openPanel();
        AlertDialog input = openManualInput(panel);
        EditText url = input.findViewById(R.id.radio_stream_url);
        EditText name = input.findViewById(R.id.radio_stream_name);
        // The URL field holds focus when its text is set; moving focus to the bitrate field
        // afterwards leaves the URL field.
        url.requestFocus();
        url.setText(streams.playlistAddress("Morning Show", true));
        input.findViewById(R.id.radio_stream_bitrate).requestFocus();
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Morning Show", name.getText().toString());

        // OK is followed by work off the main thread, so the test waits for the form to close
        // before reading the stored station.
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !input.isShowing());
        RadioStation stored = RadioStationList.load(activity).getStation(0);
        assertEquals("Morning Show", stored.name);
        // The stored address is the stream address, not the playlist address that was typed in.
        assertEquals(streams.streamAddress("Morning Show"), stored.streamUrl);
        runStartedService(stored.streamUrl).destroy();
    }

    // A stream address that does not answer is told in the form, which stays open
    // and stores nothing.
    @Test
    public void unansweredStreamAddressIsTold() throws Exception {
        int closedPort;
        // Binding port 0 lets the system choose a free port; closing the socket leaves that port
        // with no listener, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        RadioButtonsPanel panel = openPanel();
        AlertDialog input = openManualInput(panel);
        ((EditText) input.findViewById(R.id.radio_stream_url)).setText("http://127.0.0.1:" + closedPort + "/stream");
        ((EditText) input.findViewById(R.id.radio_stream_name)).setText("Gone FM");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        TextView error = input.findViewById(R.id.radio_stream_error);
        // The error line is shown after a check off the main thread, hence the wait.
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.radio_stream_unreachable_url), error.getText().toString());
        assertTrue(input.isShowing());
        // Nothing was saved at index 0, so getStation returns null.
        assertNull(RadioStationList.load(activity).getStation(0));
    }
}
