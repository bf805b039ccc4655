package unnamed;

/**
 * One period of a timeline; offset is where it starts in its window, in ms.
 */
public final class Period {
    public Object uid;
    public int windowIndex;
    public long offset;
}
