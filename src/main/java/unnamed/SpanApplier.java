package unnamed;

/**
 * Puts spans on a text as the emoji processor finds emoji.
 */
public interface SpanApplier {
    Object getSpans();

    boolean applySpan(CharSequence text, int start, int end, SpanData span);
}
