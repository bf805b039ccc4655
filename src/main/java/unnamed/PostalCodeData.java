package unnamed;

import java.util.ArrayList;

/**
 * The pollen forecast for one postal code: the server's answer, the days it covers and one
 * PollenExposure per pollen kind.
 */
public final class PostalCodeData {
    public String postalCode;
    public String cachedResult;
    // the row of the first pollen kind once the forecast is complete, -1 while there is none
    public int selectedIndex = -1;
    public final ArrayList<PollenExposure> primaryItems = new ArrayList<>();
    public final ArrayList<String> secondaryItems = new ArrayList<>();

    /** The lookup has filled the lists. */
    public final void finish() {
        this.selectedIndex = this.primaryItems.isEmpty() ? -1 : 0;
    }
}
