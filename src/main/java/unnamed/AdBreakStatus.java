/*
 * Immutable, parcelable snapshot of an ad break: the break and clip ids, its duration, the
 * playback position and the time from which it can be skipped. Instances are compared and hashed
 * by all five values. writeToParcel writes them as numbered fields inside one header block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Status of an ad break.
 */
public final class AdBreakStatus extends ParcelableBase {

  public static final BitmapDefaults LOG_TAG = new BitmapDefaults("AdBreakStatus", null);

  public static final Parcelable.Creator<AdBreakStatus> CREATOR = new StatusCreator((byte) 24);

  public final String breakId;

  public final String breakClipId;

  public final long duration;

  public final long playbackPosition;

  public final long whenSkippable;

  /**
   * Parameters arrive in a different order from the field declarations; a call such as (5000,
   * 30000, "b", "c", 10000) sets playbackPosition to 5000 and duration to 30000.
   */
  public AdBreakStatus(
      long playbackPosition,
      long duration,
      String breakId,
      String breakClipId,
      long whenSkippable) {
    this.playbackPosition = playbackPosition;
    this.duration = duration;
    this.breakId = breakId;
    this.breakClipId = breakClipId;
    this.whenSkippable = whenSkippable;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AdBreakStatus)) {
      return false;
    }
    AdBreakStatus adBreakStatus = (AdBreakStatus) obj;
    // The two ids are compared through ListUtils.equal, while the three longs are compared with
    // ==.
    return playbackPosition == adBreakStatus.playbackPosition
        && duration == adBreakStatus.duration
        && ListUtils.equal(breakId, adBreakStatus.breakId)
        && ListUtils.equal(breakClipId, adBreakStatus.breakClipId)
        && whenSkippable == adBreakStatus.whenSkippable;
  }

  @Override
  public int hashCode() {
    return Objects.hash(
        Long.valueOf(playbackPosition),
        Long.valueOf(duration),
        breakId,
        breakClipId,
        Long.valueOf(whenSkippable));
  }

  @Override
  public void writeToParcel(Parcel out, int dest) {
    // The value returned by beginHeader must be passed to finishHeader after the last field;
    // fields go out with ids 2 to 6, position first and skip time last.
    int beginObjectHeader = ParcelWriter.beginHeader(out, 20293);
    ParcelWriter.writeLong(out, 2, this.playbackPosition);
    ParcelWriter.writeLong(out, 3, this.duration);
    ParcelWriter.writeString(out, 4, this.breakId);
    ParcelWriter.writeString(out, 5, this.breakClipId);
    ParcelWriter.writeLong(out, 6, this.whenSkippable);
    ParcelWriter.finishHeader(out, beginObjectHeader);
  }
}
