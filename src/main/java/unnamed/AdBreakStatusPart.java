/*
 * Parcelable holding one enabled flag; writeToParcel writes it as field id 2 between
 * ParcelWriter.beginHeader and finishHeader, passing the begin value on to finishHeader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdBreakStatusPart extends ParcelableBase {

  public static final Parcelable.Creator<AdBreakStatusPart> CREATOR = new PartCreator((byte) 12);

  public final boolean enabled;

  public AdBreakStatusPart(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public final void writeToParcel(Parcel out, int dest) {
    int beginObjectHeader = ParcelWriter.beginHeader(out, 20293);
    ParcelWriter.writeBoolean(out, 2, this.enabled);
    ParcelWriter.finishHeader(out, beginObjectHeader);
  }
}
