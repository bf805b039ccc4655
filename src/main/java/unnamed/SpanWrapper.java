package unnamed;

/**
 * The span that marks one emoji in a text.
 */
public final class SpanWrapper {
    public final SpanData data;

    public SpanWrapper(SpanData data) {
        this.data = data;
    }
}
