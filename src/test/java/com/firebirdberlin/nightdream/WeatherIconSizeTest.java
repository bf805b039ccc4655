package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.firebirdberlin.nightdream.ui.WeatherForecastLayout;
import com.firebirdberlin.openweathermapapi.models.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.WeatherServerStub;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeatherForecastTest.GeocoderStandIn.class)
public class WeatherIconSizeTest {

    // W6: once a forecast row is laid out, its weather icon becomes a square as high as the row.
    @Test
    public void forecastIconIsSquareOfRowHeight() throws Exception {
        WeatherServerStub server = new WeatherServerStub();
        try {
            City city = new City();
            city.name = "Berlin";
            city.countryCode = "DE";
            city.lat = 52.52;
            city.lon = 13.40;
            WeatherForecastActivity activity = WeatherForecastTest.startWith(server, city);
            LinearLayout rows = activity.findViewById(R.id.scroll_view_layout);
            for (int i = 0; i < 300 && rows.getChildCount() <= 1; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            ShadowLooper.idleMainLooper();

            WeatherForecastLayout first = (WeatherForecastLayout) rows.getChildAt(1);
            // the icon was weighted (width 0) before; now a square sized by the row's height then
            ViewGroup.LayoutParams params = first.iconView.getLayoutParams();
            assertTrue(params.width > 0);
            assertEquals(params.width, params.height);
            assertTrue(params.height <= first.rowView.getHeight());
        } finally {
            server.stop();
        }
    }
}
