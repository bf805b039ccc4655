/*
 * Parcelable value that holds its own copy of a list plus two flags and writes them out as three
 * numbered fields through ParcelWriter; equality and hashing both draw on the items and flagOne,
 * which keeps them consistent with each other.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public final class ListState extends SafeParcelableBase {
    public static final Parcelable.Creator<ListState> CREATOR;
    public final ArrayList items;
    public final boolean flagOne;
    public final boolean flagTwo;

    static {
        new ListState(null, false, false);
        CREATOR = new SafeParcelCreator((byte)4);
    }

    /**
     * A null list becomes an empty one and any other list is copied, so later changes to the
     * caller's list never reach items.
     */
    public ListState(ArrayList list, final boolean flagOne, final boolean flagTwo) {
        if (list == null) {
            list = new ArrayList(0);
        }
        else {
            list = new ArrayList(list);
        }
        this.items = list;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o != this) {
            if (o instanceof ListState) {
                final ListState listState = (ListState)o;
                if (!this.items.equals(listState.items) || !Boolean.valueOf(this.flagOne).equals(listState.flagOne)) {
                    return false;
                }
            }
            else{ 
              return false; 
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[] { this.items, Boolean.valueOf(this.flagOne) });
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Every field write must sit between beginObjectHeader and finishObjectHeader, which
        // closes the header at the returned position; ids 1, 2 and 3 tag items, flagOne and
        // flagTwo.
        final int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // A fresh copy of items is written, not the field itself.
        ParcelWriter.writeList(parcel, 1, new ArrayList(this.items));
        ParcelWriter.writeBoolean(parcel, 2, this.flagOne);
        ParcelWriter.writeBoolean(parcel, 3, this.flagTwo);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
