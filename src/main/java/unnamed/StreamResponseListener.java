package unnamed;

/** Hears the answer of a stream address. */
public interface StreamResponseListener {
    void updateTitle(StreamResponse response);
}
