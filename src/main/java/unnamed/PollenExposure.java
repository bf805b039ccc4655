package unnamed;

import java.util.ArrayList;
import java.util.Map;

/** The forecast levels of one pollen kind: per day a map from its key to a level like "1-2". */
public final class PollenExposure {
    public final String key;
    public final ArrayList<Map<String, String>> dailyLevels = new ArrayList<>();

    public PollenExposure(String key) {
        this.key = key;
    }
}
