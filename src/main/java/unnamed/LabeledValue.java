package unnamed;

/**
 * A value with a label, e.g. a failure with the name of its retry reason.
 */
public final class LabeledValue {
    public final Object label;
    public final Object value;
    public final byte type;

    public LabeledValue(Object label, Object value, byte type) {
        this.label = label;
        this.value = value;
        this.type = type;
    }
}
