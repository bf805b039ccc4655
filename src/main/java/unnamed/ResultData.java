package unnamed;

/**
 * A result to hand to its dispatcher.
 */
public final class ResultData {
    public final int code;
    public final Object value;

    public ResultData(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
