package unnamed;

/**
 * An air-quality measuring station; distance is filled in, in km, when it is compared with a place.
 */
public final class StationInfo {
    public final String stationId;
    public final String name;
    public final String city;
    public final double lat;
    public final double lon;
    public double distance;

    public StationInfo(String stationId, String name, String city, double lat, double lon) {
        this.stationId = stationId;
        this.name = name;
        this.city = city;
        this.lat = lat;
        this.lon = lon;
    }
}
