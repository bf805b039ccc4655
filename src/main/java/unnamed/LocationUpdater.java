/*
 * Handles location fixes for one of two owners, chosen by mode. In mode 0 the owner is a
 * NightDreamActivity; if the fix differs from the stored location, the fix is saved and a weather
 * download starts for a city named "current". In any other mode the owner is a
 * WeatherForecastActivity; the fix becomes its selected city, the activity's listener is removed
 * from the location manager, and the activity is told of the change. The other listener callbacks
 * and the private log helpers do nothing.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.firebirdberlin.nightdream.NightDreamActivity;
import com.firebirdberlin.nightdream.WeatherForecastActivity;
import com.firebirdberlin.nightdream.services.DownloadWeatherService;
import com.firebirdberlin.openweathermapapi.models.City;

public final class LocationUpdater implements LocationListener {
    /**
     * Selects the branch in onLocationChanged; owner must be of the matching activity type, or the
     * cast throws ClassCastException.
     */
    public final byte mode;
    public final BillingActivity owner;


    public LocationUpdater(BillingActivity owner, byte mode) {
        this.owner = owner;
        this.mode = mode;
    }

    private void logInfo(String message) {
    }

    private void logWarning(String message) {
    }

    private void logError(String message) {
    }

    private void logMessage(String message) {
    }

    private void logStatusUpdate(String provider, int status, Bundle extras) {
    }

    private void logExtras(String message, int status, Bundle extras) {
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        switch (mode) {
            case 0: {
                // The coordinates are compared exactly with !=, so any change to longitude or
                // latitude, however small, counts as a new position.
                NightDreamActivity activity = (NightDreamActivity) owner;
                // only react when the stored location differs from the new one
                if (activity.settings.getLocation().getLongitude() != location.getLongitude()
                        || activity.settings.getLocation().getLatitude() != location.getLatitude()) {
                    // The city holds only the fix's latitude and longitude plus the fixed name
                    // "current".
                    City city = new City();
                    city.lat = location.getLatitude();
                    city.lon = location.getLongitude();
                    city.name = "current";
                    int state = NightDreamActivity.mode;
                    city.toString();
                    ClockSettings settings = activity.settings;
                    // The location is stored before DownloadWeatherService.start is called with
                    // that same settings object.
                    if (settings != null) {
                        settings.setLocation(location);
                    }
                    DownloadWeatherService.start(activity, activity.settings, city);
                }
                return;
            }
            default: {
                City city = new City();
                city.lat = location.getLatitude();
                city.lon = location.getLongitude();
                city.name = "current";
                // selectedCity is assigned before onCityChanged, so the activity already holds the
                // city when it is notified.
                WeatherForecastActivity activity = (WeatherForecastActivity) owner;
                activity.selectedCity = city;
                city.toJson();
                // Unregisters the listener stored on the activity so no further fixes are
                // delivered to it; if either field is null, updates are not removed.
                LocationManager manager = activity.locationManager;
                if (manager != null) {
                    LocationUpdater listener = activity.locationListener;
                    if (listener != null) {
                        manager.removeUpdates(listener);
                    }
                }
                activity.onCityChanged(city);
                return;
            }
        }
    }
}
