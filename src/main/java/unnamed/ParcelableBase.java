/*
 * Fixes describeContents at 0 for every subclass; the method is final, so subclasses cannot change
 * it.
 */
package unnamed;

public abstract class ParcelableBase implements NullableParcelable
{
    @Override
    public final int describeContents()
    {
        return 0;
    }

    public ParcelableBase()
    {
        
    }
}
