/*
 * Immutable key made of two strings and a KeyComponent, compared on all three parts. equals and
 * hashCode use the same fields, so equal keys hash alike and the key works in hashed collections.
 */
package unnamed;

import java.util.Objects;

public final class CacheKey
{
    public final String first;
    public final String second;
    public final KeyComponent third;

    public CacheKey(final String first, final String second, final KeyComponent third)
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (!(obj instanceof CacheKey))
        {
            return false;
        }

        final CacheKey other = (CacheKey) obj;

        // Methods are called on this key's fields, so first, second and third must be non-null
        // here or NullPointerException is thrown; hashCode accepts nulls.
        return first.equals(other.first)
                && second.equals(other.second)
                && third.equals(other.third);
    }

    @Override
    public final int hashCode()
    {
        return Objects.hash(first, second, third);
    }
}
