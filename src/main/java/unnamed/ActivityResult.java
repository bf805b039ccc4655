/*
 * Pairs an activity result code with an optional Intent and makes the pair Parcelable. toString
 * names the two standard result codes, and writeToParcel writes the code, a presence flag and then
 * the Intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable
{
    public static final android.os.Parcelable.Creator<ActivityResult>
                  CREATOR = new ParcelCreator((byte)1);

    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent data, int resultCode)
    {
        super();
        this.resultCode = resultCode;
        this.data = data;
    }


    public final int describeContents()
    {
        return 0;
    }

    /**
     * Code -1 prints as RESULT_OK and 0 as RESULT_CANCELED; any other code prints as a number,
     * e.g. code 5 with no data gives ActivityResult{resultCode=5, data=null}.
     */
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("ActivityResult{resultCode=");
        int code = resultCode;
        String label = null;
        switch(code)
        {
        case -1:
            label = "RESULT_OK";
            break;
        case 0:
            label = "RESULT_CANCELED";
            break;
        default:
            label = String.valueOf(code);
            break;
        }

        return stringbuilder.append(label).append(", data=").append(data).append('}').toString();
    }


    public final void writeToParcel(Parcel parcel, int flags)
    {
        Intent intent = data;
        parcel.getClass();
        parcel.writeInt(resultCode);
        // A reader must take the int code, then this 0/1 flag, then the Intent only when the flag
        // is 1.
        byte byte0;
        if (intent == null)
        {
            byte0 = 0;
        } else
        {
            byte0 = 1;
        }
        parcel.writeInt(byte0);
        if (intent != null)
            intent.writeToParcel(parcel, flags);
    }

}
