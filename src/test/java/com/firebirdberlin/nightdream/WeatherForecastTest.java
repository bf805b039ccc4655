/*
 * Runs WeatherForecastActivity against a local WeatherServerStub whose address is written into the
 * preferences, with Geocoder answered by the GeocoderStandIn shadow. startWith writes the server
 * address and, when given, the stored city as JSON before building the activity. waitFor polls
 * with short sleeps and looper idling because forecasts and searches complete off the main thread.
 * Each test stops the server in finally, so a failed assertion does not leave it running.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.firebirdberlin.nightdream.ui.WeatherForecastLayout;
import com.firebirdberlin.openweathermapapi.models.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.WeatherServerStub;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeatherForecastTest.GeocoderStandIn.class)
public class WeatherForecastTest {

    // A stand-in for the platform geocoder: every name is a city whose place follows from the name.
    @Implements(Geocoder.class)
    public static class GeocoderStandIn {
        @Implementation
        protected static boolean isPresent() {
            // Returns true so code that checks Geocoder.isPresent goes on to call
            // getFromLocationName.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            Address address = new Address(Locale.GERMANY);
            address.setLocality(name);
            address.setCountryCode("DE");
            // Coordinates grow with the name length: Potsdam has seven letters, giving latitude
            // 50.7 and longitude 11.4, so names of different lengths give different places.
            address.setLatitude(50. + name.length() * 0.1);
            address.setLongitude(10. + name.length() * 0.2);
            List<Address> addresses = new ArrayList<>();
            addresses.add(address);
            return addresses;
        }
    }

    static WeatherForecastActivity startWith(WeatherServerStub server, City city) {
        ClockScreenTest.prefs().edit().putString("weatherServerBrightSky", server.baseAddress()).commit();
        if (city != null) {
            ClockScreenTest.prefs().edit().putString("weatherForecastCity", city.toJson()).commit();
        }
        return Robolectric.buildActivity(WeatherForecastActivity.class).setup().get();
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, five seconds, ending early once the condition holds; it
        // returns without failing on timeout and leaves that to the assertions after it.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    // The stored city's hourly forecast from the default source, from the current hour on,
    // with icons sized to the rows.
    @Test
    public void selectedCityShowsHourlyForecast() throws Exception {
        WeatherServerStub server = new WeatherServerStub();
        try {
            City city = new City();
            city.name = "Berlin";
            city.countryCode = "DE";
            city.lat = 52.52;
            city.lon = 13.40;
            WeatherForecastActivity activity = startWith(server, city);
            LinearLayout rows = activity.findViewById(R.id.scroll_view_layout);
            // The first forecast row checked is at index 1, so waiting for more than one child
            // means at least one forecast row has been added.
            waitFor(() -> rows.getChildCount() > 1);

            assertEquals("Berlin, DE", ((TextView) activity.findViewById(R.id.forecast_city_name)).getText().toString());
            // More than 24 rows means at least a full day of hours is listed.
            assertTrue(rows.getChildCount() > 24);
            WeatherForecastLayout first = (WeatherForecastLayout) rows.getChildAt(1);
            // Rounds the current time down to the whole hour, as 10:48 becomes 10:00; the stub's
            // temperature for that hour, rounded, must be the first row's text.
            long hour = System.currentTimeMillis() / 3600000L * 3600000L;
            double temperature = WeatherServerStub.temperature(52.52, 13.40, hour);
            assertEquals(String.format(Locale.getDefault(), "%d°C", Math.round(temperature)),
                    first.temperatureView.getText().toString());
            assertTrue(first.iconView.getText().length() > 0);
            // Once laid out, the row's icon is a square no higher than the row.
            ShadowLooper.idleMainLooper();
            android.view.ViewGroup.LayoutParams icon = first.iconView.getLayoutParams();
            assertTrue(icon.width > 0);
            assertEquals(icon.width, icon.height);
            assertTrue(icon.height <= first.rowView.getHeight());
        } finally {
            server.stop();
        }
    }

    // A searched and picked city becomes the screen's city and is kept.
    @Test
    public void searchedCityIsShown() throws Exception {
        WeatherServerStub server = new WeatherServerStub();
        try {
            WeatherForecastActivity activity = startWith(server, null);
            // The menu item has the same id as the search container; clicking it must make the
            // container visible.
            shadowOf(activity).clickMenuItem(R.id.city_search_container);
            ShadowLooper.idleMainLooper();
            View search = activity.findViewById(R.id.city_search_container);
            assertEquals(View.VISIBLE, search.getVisibility());

            EditText query = activity.findViewById(R.id.city_search_query);
            query.setText("Potsdam");
            // Starts the search as the keyboard's search action would; the geocoder shadow answers
            // with one address named Potsdam.
            query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ListView list = activity.findViewById(R.id.city_search_list);
            waitFor(() -> list.getAdapter().getCount() > 0);
            assertEquals("Potsdam, DE", list.getAdapter().getItem(0).toString());

            // Passes the first child view when the list has one and null otherwise, since only the
            // position is needed to pick the first city.
            list.performItemClick(list.getChildCount() > 0 ? list.getChildAt(0) : null, 0, 0);
            LinearLayout rows = activity.findViewById(R.id.scroll_view_layout);
            waitFor(() -> rows.getChildCount() > 1);

            assertEquals(View.GONE, search.getVisibility());
            assertEquals("Potsdam, DE", ((TextView) activity.findViewById(R.id.forecast_city_name)).getText().toString());
            // The stored city is parsed back from its JSON, showing the pick was written to the
            // preferences as well as shown.
            assertEquals("Potsdam", City.fromJson(ClockScreenTest.prefs().getString("weatherForecastCity", null)).name);
            assertTrue(rows.getChildCount() > 1);
        } finally {
            server.stop();
        }
    }
}
