/*
 * Runs the weather download service for one location against a WeatherServerStub server and checks
 * both ends of the result: the weather entry kept in ClockSettings and the clock's first weather
 * layout. The server address and showWeather go into the preferences before the clock activity
 * starts, and the service is then started by hand with latitude and longitude extras. The test
 * waits for the layout's temperature text, then compares the stored entry and the shown text with
 * the temperature the stub computes for that place and the entry's timestamp.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.firebirdberlin.nightdream.services.DownloadWeatherService;
import com.firebirdberlin.nightdream.ui.WeatherLayout;
import com.firebirdberlin.openweathermapapi.models.WeatherEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import unnamed.ClockSettings;
import unnamed.WeatherServerStub;

@RunWith(RobolectricTestRunner.class)
public class WeatherOnClockTest {

    // The download for a location stores the weather of the hour, and the open clock shows
    // it as it arrives.
    @Test
    public void downloadedWeatherShowsOnTheClock() throws Exception {
        WeatherServerStub server = new WeatherServerStub();
        try {
            ClockScreenTest.prefs().edit()
                    .putString("weatherServerBrightSky", server.baseAddress())
                    .putBoolean("showWeather", true).commit();
            NightDreamActivity activity = ClockScreenTest.start().get();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadWeatherService.class)
                    .putExtra("lat", 52.52).putExtra("lon", 13.40);
            // Flags 0 and start id 1 stand for a first, plain start. The service reads lat and lon
            // from the intent built above, so these must match the coordinates passed to
            // WeatherServerStub.temperature below.
            Robolectric.buildService(DownloadWeatherService.class, intent).create().startCommand(0, 1);
            // the clock shows the download as it arrives
            WeatherLayout weather = activity.clockFragment.clockLayout.weatherLayouts[0];
            // The layout is read right after the service starts, so the check waits for any
            // temperature text rather than asserting at once.
            RadioButtonsTest.waitFor(() -> weather.temperatureView.getText().length() > 0);

            WeatherEntry entry = new ClockSettings(RuntimeEnvironment.getApplication()).getWeatherEntry();
            assertTrue(entry.isValid());
            // The stub's value for 52.52, 13.40 at the stored timestamp. The 1e-9 tolerance means
            // the entry must carry that number unchanged, not a rounded one.
            double temperature = WeatherServerStub.temperature(52.52, 13.40, entry.timestamp);
            assertEquals(temperature, entry.temperature, 1e-9);

            assertEquals(View.VISIBLE, weather.getVisibility());
            // The shown text is the rounded whole degree: a stub value of 21.6 rounds to 22 and
            // must read "22°C".
            assertEquals(String.format(Locale.getDefault(), "%d°C", Math.round(temperature)),
                    weather.temperatureView.getText().toString());
            assertTrue(weather.iconView.getText().length() > 0);
        } finally {
            // In finally, so the server stops even when an assertion fails.
            server.stop();
        }
    }
}
