/*
 * Builds a seek map for one group of cue points, taken from a SparseArray keyed by group index.
 * The constructor turns that group's cue points into four parallel arrays: byte sizes, byte
 * positions, durations and start times. It hands these arrays to an `an`, whose f answers seek
 * queries. Each cue point's size and duration run up to the next cue point. The last kept cue
 * point runs to the end of the data (dataStart + dataSize) and to durationUs.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

public final class CuePointSeekMap implements SeekMap {
    public final SparseArray cuePointsByGroup;
    public final long durationUs;
    public final int groupIndex;
    public final an seekMap;

    public CuePointSeekMap(SparseArray cuePointsByGroup, long durationUs, int groupIndex, long dataStart, long dataSize) {
        this.cuePointsByGroup = cuePointsByGroup;
        this.durationUs = durationUs;
        this.groupIndex = groupIndex;
        // With no cue points for this group, seekMap stays null and f() returns only seek point
        // SeekPoint.c.
        List list = (List) cuePointsByGroup.get(groupIndex);
        if (list == null || list.isEmpty()) {
            this.seekMap = null;
            return;
        }
        int size = list.size();
        int[] sizes = new int[size];
        long[] durations = new long[size];
        long[] positions = new long[size];
        long[] times = new long[size];
        for (int i = 0; i < size; i++) {
            CuePoint cuePoint = (CuePoint) list.get(i);
            times[i] = cuePoint.timeUs;
            positions[i] = cuePoint.position;
        }
        // Example: positions 100 and 250 with times 0 and 2000 give sizes[0] = 150 and
        // durations[0] = 2000.
        int lastIndex = size - 1;
        for (int i = 0; i < lastIndex; i++) {
            int next = i + 1;
            sizes[i] = (int) (positions[next] - positions[i]);
            durations[i] = times[next] - times[i];
        }
        // Skip trailing cue points that lie at or beyond the total duration.
        int lastKept = lastIndex;
        // The lastKept > 0 bound keeps cue point 0 even when its time is at or past durationUs.
        while (lastKept > 0 && times[lastKept] >= durationUs) {
            lastKept--;
        }
        // Example: with dataStart 100, dataSize 900 and positions[lastKept] 700, the final size is
        // 300.
        sizes[lastKept] = (int) ((dataStart + dataSize) - positions[lastKept]);
        durations[lastKept] = durationUs - times[lastKept];
        if (lastKept < lastIndex) {
            MediaLog.log("Discarding trailing cue points with timestamps greater than total duration.");
            int keptCount = lastKept + 1;
            // All four arrays are cut to keptCount, so they keep the same length.
            sizes = Arrays.copyOf(sizes, keptCount);
            positions = Arrays.copyOf(positions, keptCount);
            durations = Arrays.copyOf(durations, keptCount);
            times = Arrays.copyOf(times, keptCount);
        }
        this.seekMap = new an(sizes, positions, durations, times);
    }

    @Override
    public final boolean hasCuePoints() {
        // This reads the shared SparseArray at call time rather than checking seekMap.
        List list = (List) this.cuePointsByGroup.get(this.groupIndex);
        return list != null && !list.isEmpty();
    }

    @Override
    public final SeekPoints f(long timeUs) {
        an map = this.seekMap;
        if (map != null) {
            return map.f(timeUs);
        }
        SeekPoint seekPoint = SeekPoint.c;
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long h() {
        return this.durationUs;
    }
}
