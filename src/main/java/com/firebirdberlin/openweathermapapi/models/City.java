/*
 * Holds a weather location and converts it to and from a small JSON object. toJson writes only
 * name, countryCode, lat and lon, so countryName and postalCode are lost in a round trip through
 * fromJson.
 */
package com.firebirdberlin.openweathermapapi.models;

/**
 * A place for the weather: its name, country and coordinates.
 */
public final class City {
    public String name;
    public String countryCode;
    public String countryName;
    public String postalCode;
    public double lat;
    public double lon;

    @Override
    public String toString() {
        // A null or empty country shows the name alone, e.g. "Berlin" versus "Berlin, DE".
        return countryCode == null || countryCode.isEmpty() ? name : name + ", " + countryCode;
    }

    public String toJson() {
        try {
            return new org.json.JSONObject().put("name", name).put("countryCode", countryCode)
                    .put("lat", lat).put("lon", lon).toString();
        } catch (org.json.JSONException e) {
            // put throws only for non-finite numbers, so a NaN or infinite coordinate ends here.
            throw new IllegalStateException(e);
        }
    }

    // null when the text is no city object
    public static City fromJson(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            City city = new City();
            city.name = object.optString("name", "");
            city.countryCode = object.optString("countryCode", "");
            // lat and lon are required: a missing or non-numeric value throws and yields null,
            // while name and country default to empty.
            city.lat = object.getDouble("lat");
            city.lon = object.getDouble("lon");
            return city;
        } catch (org.json.JSONException | NullPointerException e) {
            return null;
        }
    }
}
