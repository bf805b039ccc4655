/*
 * Seek map built from per-track arrays of sample times and byte offsets, keyed by track id in
 * sparse arrays. It always reports itself seekable, and each seek answer holds one point, used as
 * both its start and its end.
 */
package unnamed;

import android.util.SparseArray;

public final class SeekMapImpl implements SeekMap {
  public final long durationUs;
  public final int trackId;
  public final SparseArray offsets;
  public final long fileSize;
  public final SparseArray timesUs;

  public SeekMapImpl(SparseArray timesUs, SparseArray offsets, long durationUs, long fileSize, int trackId) {
    this.timesUs = timesUs;
    this.offsets = offsets;
    this.durationUs = durationUs;
    this.fileSize = fileSize;
    this.trackId = trackId;
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final long getDurationUs() {
    return this.durationUs;
  }

  @Override
  public final SeekPoints getSeekPoints(long timeUs) {
    long[] timesUs = (long[]) this.timesUs.get(this.trackId);
    long[] offsets = (long[]) this.offsets.get(this.trackId);
    if (timesUs == null || offsets == null) {
      timesUs = (long[]) this.timesUs.get(this.trackId);
      offsets = (long[]) this.offsets.get(this.trackId);
      if (timesUs == null || offsets == null) {
        // When the track id has no arrays, the first entry of each sparse array is used instead.
        timesUs = (long[]) this.timesUs.valueAt(0);
        offsets = (long[]) this.offsets.valueAt(0);
      }
    }
    if (timesUs.length != 0 && timeUs >= timesUs[0]) {
      // Finds the index by binarySearchFloor over the times, then pairs that time with the offset
      // at the same index.
      int index = ArrayUtil.binarySearchFloor(timesUs, timeUs, true);
      SeekPoint seekPoint = new SeekPoint(timesUs[index], offsets[index]);
      return new SeekPoints(seekPoint, seekPoint);
    }
    // An empty table, or a time before the first entry, falls back to time 0 at offset fileSize.
    SeekPoint seekPoint = new SeekPoint(0L, this.fileSize);
    return new SeekPoints(seekPoint, seekPoint);
  }
}
