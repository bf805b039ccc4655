/*
 * Runs one of two background lookups by coordinates, chosen by kind, and posts the outcome to a
 * Handler held by the target. Kind 0 asks a TypedHolder for nearby stations and posts either the
 * result or the caught exception. Any other kind resolves a city and rejects a missing city with
 * code 1 or an out-of-box city with code 2. Otherwise it fills a fresh PostalCodeData through the
 * callback's lookup and posts either the data or the failure. Every outcome goes through
 * handler.post, so the receiving runnables run on that handler's thread and not the caller's.
 */
package unnamed;

import android.os.Handler;

import com.firebirdberlin.openweathermapapi.models.City;

public final class CityLookupTask implements Runnable {
    public final Object target;
    public final byte kind;
    public final double latitude;
    public final double longitude;

    public CityLookupTask(Object target, double latitude, double longitude, byte kind) {
        this.kind = kind;
        this.target = target;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        double latitude = this.latitude;
        double longitude = this.longitude;
        Object target = this.target;
        byte kind = this.kind;
        // Kind decides the expected target type: an ActivityHolder for 0 and a CityLookupCallback
        // otherwise, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ActivityHolder activityHolder = (ActivityHolder) target;
                Handler handler = ActivityHolder.handler;
                try {
                    Sample sample = new TypedHolder(activityHolder.context, (byte) 2).findNearbyStations(latitude, longitude);
                    handler.post(new TaskRunnable(activityHolder, sample, (byte) 0));
                } catch (Exception e) {
                    handler.post(new ErrorCallback(activityHolder, e, (byte) 0));
                }
                return;
            default:
                CityLookupCallback cityLookupCallback = (CityLookupCallback) target;
                Handler handler2 = CityLookupCallback.handler;
                City city = Diagnostics.findCity(cityLookupCallback.context, latitude, longitude);
                // A null city posts result code 1 and stops, so no postal lookup is attempted.
                if (city == null) {
                    handler2.post(new CityResultRunnable(cityLookupCallback, (byte) 1));
                    return;
                }
                // Cities not reported as German must lie within Germany's bounding box
                if (!"".equalsIgnoreCase(city.countryCode) && !"Germany".equalsIgnoreCase(city.countryName) && !"Deutschland".equalsIgnoreCase(city.countryName)) {
                    double lat = city.lat;
                    double lon;
                    // Example: lat 52.5, lon 13.4 passes all four checks and continues; lat 48.8,
                    // lon 2.3 fails lon >= 5.8, so code 2 is posted. lon is read only after both
                    // lat checks pass, and a NaN coordinate fails every comparison.
                    if (!(lat >= 47.2d) || !(lat <= 55.1d) || !((lon = city.lon) >= 5.8d) || !(lon <= 15.0d)) {
                        handler2.post(new CityResultRunnable(cityLookupCallback, (byte) 2));
                        return;
                    }
                }
                city.toJson();
                String postalCode = city.postalCode;
                PostalCodeData postalCodeData = new PostalCodeData();
                String key;
                // A null postal code becomes an empty key so the equals check below cannot throw.
                if (postalCode == null) {
                    key = "";
                } else {
                    key = postalCode;
                }
                // When the stored code differs from key, the cached result, selected index and
                // both item lists are reset before the new code is stored.
                if (!key.equals(postalCodeData.postalCode)) {
                    postalCodeData.cachedResult = null;
                    postalCodeData.selectedIndex = -1;
                    postalCodeData.primaryItems.clear();
                    postalCodeData.secondaryItems.clear();
                }
                postalCodeData.postalCode = key;
                try {
                    // lookup receives the raw postalCode, which may be null, not the key. A thrown
                    // exception posts code 22; success calls finish and posts the data with code
                    // 23.
                    cityLookupCallback.lookup(postalCodeData, postalCode);
                } catch (Exception e) {
                    handler2.post(new WeatherResultCallback(cityLookupCallback, e, (byte) 22));
                    return;
                }
                postalCodeData.finish();
                handler2.post(new WeatherResultCallback(cityLookupCallback, postalCodeData, (byte) 23));
                return;
        }
    }
}
