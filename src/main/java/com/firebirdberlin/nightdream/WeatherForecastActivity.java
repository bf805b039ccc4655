package com.firebirdberlin.nightdream;

import android.location.LocationManager;

import com.firebirdberlin.openweathermapapi.models.City;

import unnamed.BillingActivity;
import unnamed.LocationUpdater;

/**
 * The weather screen: the hourly forecast of the chosen city.
 */
public class WeatherForecastActivity extends BillingActivity {
    public City selectedCity;
    public LocationManager locationManager;
    // LocationUpdater (mode 1): the current location as the city, once.
    public LocationUpdater locationListener;

    /**
     * The screen's action: the current location becomes the city. One network fix is asked for;
     * locationListener takes it and stops listening.
     */
    public void handleAction() {
        if (checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        }
        this.locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        this.locationListener = new LocationUpdater(this, (byte) 1);
        this.locationManager.requestLocationUpdates("network", 0L, 0F, this.locationListener);
    }

    /** selectedCity is city already; the forecast screen's issue shows its forecast. */
    public void onCityChanged(City city) {
    }
}
