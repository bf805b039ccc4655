/*
 * Immutable pair of integer width and height, kept exactly as given with no range checks.
 */
package unnamed;

public final class Dimensions
{
    public final int width;

    public final int height;

    public Dimensions(final int width, final int height)
    {
        this.width = width;
        this.height = height;
    }
}
