package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ServiceLookup {

    /**
     * The found stations followed by more, each stream once; a stream that is stored as a
     * favourite shows the favourite's entry (with the name the user gave it).
     */
    public static List merge(List more, ResultMerger merger) {
        ArrayList<RadioStation> merged = new ArrayList<>();
        ArrayList<String> streams = new ArrayList<>();
        ArrayList<Object> all = new ArrayList<>();
        if (merger.found != null) {
            all.addAll(merger.found);
        }
        if (more != null) {
            all.addAll(more);
        }
        for (Object item : all) {
            RadioStation station = (RadioStation) item;
            if (streams.contains(station.streamUrl)) {
                continue;
            }
            streams.add(station.streamUrl);
            if (merger.favourites != null) {
                for (RadioStation favourite : merger.favourites.stations) {
                    if (favourite != null && station.streamUrl != null && station.streamUrl.equals(favourite.streamUrl)) {
                        station = favourite;
                        break;
                    }
                }
            }
            merged.add(station);
        }
        return merged;
    }
}
