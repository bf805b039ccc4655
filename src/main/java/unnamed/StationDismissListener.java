package unnamed;

/** Hears the station picked in a station list. */
public interface StationDismissListener {
    void onDismiss(RadioStation station);
}
