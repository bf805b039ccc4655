/*
 * Static helpers of three kinds. One reads a stream's station name from its response headers. Two
 * turn coordinates or a place name into City objects with the platform Geocoder. The last checks
 * that reflection filters are given.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.firebirdberlin.openweathermapapi.models.City;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Diagnostics {
    /** The station name a stream tells in its header fields (icy-name), or null. */
    public static ChunkOffsets parseHeaders(java.util.Map headers) {
        Object name = null;
        if (headers != null) {
            // header names are case-insensitive
            for (Object entry : headers.entrySet()) {
                Object key = ((java.util.Map.Entry) entry).getKey();
                if (key != null && "icy-name".equalsIgnoreCase(key.toString())) {
                    // If more than one key matches, the last one seen wins.
                    name = ((java.util.Map.Entry) entry).getValue();
                }
            }
        }
        // Header maps often hold a list of values for each name. Only the first value is kept, and
        // an empty list counts as no name.
        if (name instanceof List) {
            name = ((List) name).isEmpty() ? null : ((List) name).get(0);
        }
        // A ChunkOffsets is returned even when no name is found; its name is then null.
        return new ChunkOffsets(name);
    }

    /** The place at the coordinates, as the platform geocoder names it; null when it knows none. */
    public static City findCity(Context context, double latitude, double longitude) {
        // Devices without a geocoder backend get null rather than an exception.
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            // Only the single best match is requested.
            List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            City city = new City();
            city.name = address.getLocality();
            city.countryCode = address.getCountryCode();
            city.countryName = address.getCountryName();
            city.postalCode = address.getPostalCode();
            // The coordinates passed in are kept, not the address's own.
            city.lat = latitude;
            city.lon = longitude;
            return city;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The places whose names match the query, as the platform geocoder knows them. */
    public static ArrayList<City> searchCities(Context context, String query) throws IOException {
        ArrayList<City> cities = new ArrayList<>();
        if (!Geocoder.isPresent()) {
            return cities;
        }
        // This asks for up to 10 matches. Unlike in findCity, an IOException from the geocoder is
        // passed on to the caller.
        List<Address> addresses = new Geocoder(context).getFromLocationName(query, 10);
        if (addresses == null) {
            return cities;
        }
        for (Address address : addresses) {
            // Addresses without a locality or a position are skipped, so the list can be shorter
            // than the geocoder's answer.
            if (address.getLocality() == null || !address.hasLatitude() || !address.hasLongitude()) {
                continue;
            }
            City city = new City();
            city.name = address.getLocality();
            city.countryCode = address.getCountryCode();
            city.lat = address.getLatitude();
            city.lon = address.getLongitude();
            cities.add(city);
        }
        return cities;
    }

    /** The reflection filters must be given, even when empty. */
    public static void checkFilters(List filters) {
        JsonUtil.requireNonNull(filters, "reflection filters");
    }
}
