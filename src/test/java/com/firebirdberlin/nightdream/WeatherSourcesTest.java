/*
 * Checks that the weather source picked on the settings page decides which server the forecast
 * screen reads. forecastFrom clicks an item in the weatherProvider list dialog, stores Oslo as the
 * forecast city and opens the forecast activity. Each test first points that provider's server
 * preference at its own stub and stops the stub afterwards. The expected text comes from
 * WeatherServerStub.temperature at Oslo's coordinates for the current whole hour, so the first
 * row's time and the provider's values must both line up.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.preference.ListPreference;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebirdberlin.nightdream.ui.WeatherForecastLayout;
import com.firebirdberlin.openweathermapapi.models.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import unnamed.MetNoServerStub;
import unnamed.OpenWeatherMapServerStub;
import unnamed.WeatherServerStub;

@RunWith(RobolectricTestRunner.class)
public class WeatherSourcesTest {

    /**
     * Picks the weather source in the settings, opens the forecast of Oslo and shows the pollen tab
     * before the forecast arrives; gives the first row.
     */
    static WeatherForecastLayout forecastFrom(int source) throws Exception {
        PreferencesActivity settings = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        PreferencesFragment root = settings.preferencesFragment;
        ListPreference provider = (ListPreference) root.findPreference("weatherProvider");
        // Opening the preference builds its list dialog, which getDialog returns on the next line.
        provider.performClick(root.getPreferenceScreen());
        AlertDialog dialog = (AlertDialog) provider.getDialog();
        // Picks a list item by position. The tests show that position 1 stores "2" and position 2
        // stores "3", so position and stored value differ by one.
        shadowOf(dialog).clickOnItem(source);
        // the list closes its dialog through a post to the dialog's window, which Robolectric
        // does not run here
        dialog.dismiss();
        // Runs the work queued by the pick and the dismiss before the city is stored and the
        // forecast opens.
        ShadowLooper.idleMainLooper();
        City city = new City();
        city.name = "Oslo";
        city.countryCode = "NO";
        city.lat = 59.91;
        city.lon = 10.75;
        // The coordinates must stay equal to the ones in degrees, or the expected temperature is
        // computed for another place.
        ClockScreenTest.prefs().edit().putString("weatherForecastCity", city.toJson()).commit();

        WeatherForecastActivity activity = Robolectric.buildActivity(WeatherForecastActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        LinearLayout rows = activity.findViewById(R.id.scroll_view_layout);
        // The first forecast row is child 1, so the wait needs at least two children.
        WeatherForecastTest.waitFor(() -> rows.getChildCount() > 1);
        // The title is built from the stored city's name and country code.
        assertEquals("Oslo, NO", ((TextView) activity.findViewById(R.id.forecast_city_name)).getText().toString());
        return (WeatherForecastLayout) rows.getChildAt(1);
    }

    static String degrees(long time) {
        // Rounds the stub's Oslo temperature at the given time to whole degrees, in the same
        // format the row shows.
        return String.format(Locale.getDefault(), "%d°C", Math.round(WeatherServerStub.temperature(59.91, 10.75, time)));
    }

    // OpenWeatherMap, picked in the settings, gives the forecast in three-hour steps.
    @Test
    public void openWeatherMapForecast() throws Exception {
        OpenWeatherMapServerStub server = new OpenWeatherMapServerStub();
        try {
            ClockScreenTest.prefs().edit().putString("weatherServerOpenWeatherMap", server.baseAddress()).commit();
            WeatherForecastLayout first = forecastFrom(1);
            // Picking position 1 must have stored provider value "2".
            assertEquals("2", ClockScreenTest.prefs().getString("weatherProvider", null));
            // Truncates to the start of the current hour: 7,250,000 ms becomes 2 × 3,600,000 =
            // 7,200,000. The first row is expected at that hour.
            long hour = System.currentTimeMillis() / 3600000L * 3600000L;
            assertEquals(degrees(hour), first.temperatureView.getText().toString());
            assertTrue(first.iconView.getText().length() > 0);
        } finally {
            server.stop();
        }
    }

    // MET Norway, picked in the settings, gives the hourly forecast with its sky symbols.
    @Test
    public void metNorwayForecast() throws Exception {
        MetNoServerStub server = new MetNoServerStub();
        try {
            ClockScreenTest.prefs().edit().putString("weatherServerMetNo", server.baseAddress()).commit();
            WeatherForecastLayout first = forecastFrom(2);
            // Picking position 2 must have stored provider value "3".
            assertEquals("3", ClockScreenTest.prefs().getString("weatherProvider", null));
            long hour = System.currentTimeMillis() / 3600000L * 3600000L;
            assertEquals(degrees(hour), first.temperatureView.getText().toString());
            assertTrue(first.iconView.getText().length() > 0);
        } finally {
            server.stop();
        }
    }
}
