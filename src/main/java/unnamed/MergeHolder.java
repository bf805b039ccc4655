package unnamed;

/** A station search whose results are joined with the stored stations. */
public final class MergeHolder {
    public RadioStationList stations;
}
