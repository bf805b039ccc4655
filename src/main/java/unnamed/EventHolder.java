package unnamed;

/** A reader of caption events in a stream, with the output the events go to. */
public final class EventHolder {
    public Sink sink;

    public interface Sink {
        void sampleData(ByteSpan data, int length);

        void sampleMetadata(long timeUs, int size);
    }
}
