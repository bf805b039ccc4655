/*
 * Robolectric tests of the weather forecast screen's air quality card and pollen tab, each run
 * against three local HTTP stubs whose base addresses go into the shared preferences before the
 * activity is built. startWith stores those addresses and a Berlin city, then builds the activity.
 * The data arrives asynchronously, so waitFor alternates real sleeps with advancing the main
 * looper until a view condition holds. The geocoder shadow registered in the Config annotation
 * resolves every coordinate to one German address with a postal code, and the pollen forecast is
 * looked up by that postal code. Each test stops all three stubs in finally, so no server outlives
 * it.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.firebirdberlin.openweathermapapi.models.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import unnamed.AirQualityServerStub;
import unnamed.PollenServerStub;
import unnamed.WeatherServerStub;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AirQualityPollenTest.GermanGeocoder.class)
public class AirQualityPollenTest {

    // A stand-in for the platform geocoder: every place is in Berlin, postal code 10115.
    @Implements(Geocoder.class)
    public static class GermanGeocoder {
        /**
         * Reporting the geocoder as present lets a presence check pass, so a caller goes on to
         * getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Builds one address that keeps the requested coordinates, so the caller gets its own
            // latitude and longitude back with a fixed locality and postal code; maxResults is
            // ignored and the list always holds exactly one entry.
            Address address = new Address(Locale.GERMANY);
            address.setLocality("Berlin");
            address.setCountryCode("DE");
            address.setCountryName("Germany");
            address.setPostalCode("10115");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            List<Address> addresses = new ArrayList<>();
            addresses.add(address);
            return addresses;
        }
    }

    /**
     * Polls up to 200 times: each round sleeps 25 ms of real time so other threads can finish,
     * then advances the main looper clock by 20 ms so posted callbacks run. That is at most about
     * 5 seconds of real sleep. It returns silently at the limit, so the caller's next assertion is
     * what reports a timeout.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * All four values are written in one synchronous commit before buildActivity, so they are in
     * place when setup() drives the activity through creation and resume.
     */
    static WeatherForecastActivity startWith(WeatherServerStub weather, AirQualityServerStub air, PollenServerStub pollen) {
        City city = new City();
        city.name = "Berlin";
        city.countryCode = "DE";
        city.lat = 52.52;
        city.lon = 13.40;
        ClockScreenTest.prefs().edit()
                .putString("weatherServerBrightSky", weather.baseAddress())
                .putString("airQualityBaseUrl", air.baseAddress())
                .putString("pollenBaseUrl", pollen.baseAddress())
                .putString("weatherForecastCity", city.toJson()).commit();
        return Robolectric.buildActivity(WeatherForecastActivity.class).setup().get();
    }

    // The card shows the nearest station's air quality for the selected city; info opens the dialog.
    @Test
    public void airQualityCardOfSelectedCity() throws Exception {
        WeatherServerStub weather = new WeatherServerStub();
        AirQualityServerStub air = new AirQualityServerStub();
        PollenServerStub pollen = new PollenServerStub();
        try {
            WeatherForecastActivity activity = startWith(weather, air, pollen);
            View card = activity.findViewById(R.id.airQualityContainer);
            // The card is only shown once the air quality answer has been applied, so waiting for
            // visibility also waits for the stub's reply; the assert that follows turns a timeout
            // into a failure.
            waitFor(() -> card.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, card.getVisibility());

            // Berlin (52.52, 13.40): the nearest grid station is at 52.5/13.5
            String station = ((TextView) card.findViewById(R.id.airQualityStationText)).getText().toString();
            // Only the start (station name plus " (") and the fixed suffix are compared; the part
            // in between is left unchecked.
            assertTrue(station, station.startsWith(AirQualityServerStub.stationName(52.5, 13.5) + " ("));
            assertTrue(station, station.endsWith(" Uhr"));
            // Maps a level index from 0 to 4 onto the five LQI strings; AirQualityServerStub.level
            // must return an index in that range, or the lookup throws
            // ArrayIndexOutOfBoundsException.
            int[] lqi = {R.string.air_quality_lqi_1, R.string.air_quality_lqi_2, R.string.air_quality_lqi_3,
                    R.string.air_quality_lqi_4, R.string.air_quality_lqi_5};
            assertEquals(activity.getString(lqi[AirQualityServerStub.level(52.5, 13.5)]),
                    ((TextView) card.findViewById(R.id.airQualityLqiBadge)).getText().toString());

            // Idling the main looper after the click runs pending work, so the dialog is showing
            // before ShadowAlertDialog hands back the latest one.
            card.findViewById(R.id.airQualityInfoButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // The message must end with the attribution string, so the attribution has to be the
            // last text in the dialog.
            assertTrue(shadowOf(dialog).getMessage().toString().endsWith(activity.getString(R.string.air_quality_attribution)));
        } finally {
            // Stopping every stub in finally frees its server even when an assertion fails.
            weather.stop();
            air.stop();
            pollen.stop();
        }
    }

    // The city's postal code gives the pollen forecast; the pollen tab has a row per kind
    // with an icon per day.
    @Test
    public void pollenTabRowsForPostalCode() throws Exception {
        WeatherServerStub weather = new WeatherServerStub();
        AirQualityServerStub air = new AirQualityServerStub();
        PollenServerStub pollen = new PollenServerStub();
        try {
            WeatherForecastActivity activity = startWith(weather, air, pollen);
            LinearLayout tabs = activity.findViewById(R.id.tab_layout);
            // The tab at index 1 must carry the pollen label before it is clicked, so a reordered
            // tab bar fails here rather than later.
            assertEquals(activity.getString(R.string.pollen_tab), ((TextView) tabs.getChildAt(1)).getText().toString());
            tabs.getChildAt(1).performClick();

            LinearLayout rows = activity.pollenFragment.scrollViewLayout;
            // The condition waits for the last row's three day icons as well as for eight rows, so
            // the list is checked only once it is fully built.
            waitFor(() -> rows.getChildCount() == 8 && ((LinearLayout) rows.getChildAt(7).findViewById(R.id.pollenIcons)).getChildCount() == 3);
            assertEquals(8, rows.getChildCount());
            // Being attached to the window shows that the tab's rows are displayed, not only
            // built.
            assertTrue(rows.isAttachedToWindow());
            // The row at index 1 must be birch, with one icon per forecast day, three in all.
            View birch = rows.getChildAt(1);
            assertEquals(activity.getString(R.string.pollen_birch), ((TextView) birch.findViewById(R.id.pollenName)).getText().toString());
            assertEquals(3, ((LinearLayout) birch.findViewById(R.id.pollenIcons)).getChildCount());
        } finally {
            weather.stop();
            air.stop();
            pollen.stop();
        }
    }
}
