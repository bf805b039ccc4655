package unnamed;

import java.util.ArrayList;

/** The latest weighted samples, from which a percentile is read; sortOrder -1 means unsorted. */
public final class PercentileWindow {
    public final ArrayList<long[]> samples = new ArrayList<>();
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}
