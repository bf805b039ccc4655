/*
 * Immutable pair of name and value strings; the value must be non-null, while the name may be
 * null.
 */
package unnamed;

public final class StringPair
{
    public final String name;

    public final String value;

    public StringPair(String name, String value)
    {
        value.getClass();
        this.name = name;
        this.value = value;
    }
}
