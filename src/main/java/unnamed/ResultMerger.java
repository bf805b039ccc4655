package unnamed;

import java.util.List;

/** The first list of found stations, and the stored favourites whose entries take precedence. */
public final class ResultMerger {
    public final RadioStationList favourites;
    public final List found;

    public ResultMerger(RadioStationList favourites, Object found) {
        this.favourites = favourites;
        this.found = (List) found;
    }
}
