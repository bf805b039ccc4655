/*
 * Mutable holder for an enabled flag, start and end indexes and a count.
 */
package unnamed;

public final class CursorState
{
    public boolean enabled;
    public int startIndex;
    public int endIndex;
    public int count;
}
