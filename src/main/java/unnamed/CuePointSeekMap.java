package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

public final class CuePointSeekMap implements SeekMap2 {
    public final SparseArray cuePointsByGroup;
    public final long durationUs;
    public final int groupIndex;
    public final an seekMap;

    public CuePointSeekMap(SparseArray cuePointsByGroup, long durationUs, int groupIndex, long dataStart, long dataSize) {
        this.cuePointsByGroup = cuePointsByGroup;
        this.durationUs = durationUs;
        this.groupIndex = groupIndex;
        // With no cue points for this group, seekMap stays null and f() returns only seek point
        // ay1.c.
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
        for (int i2 = 0; i2 < size; i2++) {
            CuePoint cuePoint = (CuePoint) list.get(i2);
            times[i2] = cuePoint.timeUs;
            positions[i2] = cuePoint.position;
        }
        int lastIndex = size - 1;
        for (int i4 = 0; i4 < lastIndex; i4++) {
            int i5 = i4 + 1;
            // Each entry runs to the next cue point. The int cast requires byte gaps below 2^31.
            sizes[i4] = (int) (positions[i5] - positions[i4]);
            durations[i4] = times[i5] - times[i4];
        }
        // Skip trailing cue points that lie at or beyond the total duration.
        int i3 = lastIndex;
        // The i3 > 0 bound keeps cue point 0 even when its time is at or past durationUs.
        while (i3 > 0 && times[i3] >= durationUs) {
            i3--;
        }
        // The last kept point runs to the end of the data and to durationUs. For example, data 100
        // with size 1000 and position 900 gives size 200.
        sizes[i3] = (int) ((dataStart + dataSize) - positions[i3]);
        durations[i3] = durationUs - times[i3];
        if (i3 < lastIndex) {
            Log2.log("Discarding trailing cue points with timestamps greater than total duration.");
            int i6 = i3 + 1;
            // All four arrays are cut to the same length so that their indexes stay aligned.
            sizes = Arrays.copyOf(sizes, i6);
            positions = Arrays.copyOf(positions, i6);
            durations = Arrays.copyOf(durations, i6);
            times = Arrays.copyOf(times, i6);
        }
        this.seekMap = new an(sizes, positions, durations, times);
    }

    @Override
    public final boolean hasCuePoints() {
        // Reads the list on every call rather than checking seekMap.
        List list = (List) this.cuePointsByGroup.get(this.groupIndex);
        return list != null && !list.isEmpty();
    }

    @Override
    public final xx1 f(long j) {
        an seekMap2 = this.seekMap;
        if (seekMap2 != null) {
            return seekMap2.f(j);
        }
        ay1 seekPoint = ay1.c;
        return new xx1(seekPoint, seekPoint);
    }

    @Override
    public final long h() {
        return this.durationUs;
    }
}
