/*
 * A Parcelable type that carries a string constant named NULL.
 */
package unnamed;

import android.os.Parcelable;

public interface NullableParcelable extends Parcelable {

    public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
