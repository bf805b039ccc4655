package unnamed;

/** A stream address's answer: the status code and the header fields (data). */
public final class StreamResponse {
    public final int code;
    public final Object data;

    public StreamResponse(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
