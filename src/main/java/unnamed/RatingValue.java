package unnamed;

/**
 * A user rating of a media item.
 */
public final class RatingValue {
    public final int style;
    public final float value;

    public RatingValue(int style, float value) {
        this.style = style;
        this.value = value;
    }
}
