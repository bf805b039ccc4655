package unnamed;

/** A web radio station as the station directory describes it. */
public final class RadioStation {
    public String uuid;
    public String name;
    public String favIcon;
    public String countryCode;
    public String streamUrl;
    /** kbit/s; 0 when unknown. */
    public long bitrate;
    public boolean isOnline;
    public boolean hideCountry;
}
