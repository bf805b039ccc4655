package unnamed;

/** Hears the station picked in the station dialog. */
public interface StationSelectionListener {
    void onStationSelected(RadioStation station);
}
