package unnamed;

/**
 * Lists that do not change: one of a single item, or a builder for more.
 */
public final class CueWrapper {

    public static HdmiLogger of(Object item) {
        return ListFactory.fromArray(1, new Object[]{item});
    }

    public static ListBuilder2 newBuilder() {
        return new ListBuilder2(4);
    }
}
