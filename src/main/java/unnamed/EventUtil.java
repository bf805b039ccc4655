package unnamed;

/** Hands caption bytes of a stream on to an output. */
public final class EventUtil {

    /** The bytes left in data are one event at timeUs. */
    public static void dispatchAt(long timeUs, ByteSpan data, EventHolder.Sink sink) {
        int length = data.limit - data.position;
        sink.sampleData(data, length);
        sink.sampleMetadata(timeUs, length);
    }

    /**
     * data holds messages, each a type and a size (counted in bytes of 255 plus a last byte) and
     * its payload; the payloads of type 4 (user data) are events at timeUs.
     */
    public static void dispatchBy(long timeUs, ByteSpan data, EventHolder.Sink sink) {
        while (data.limit - data.position > 1) {
            int type = readSize(data);
            int size = readSize(data);
            int end = Math.min(data.position + size, data.limit);
            if (type == 4) {
                ByteSpan payload = new ByteSpan();
                payload.data = data.data;
                payload.position = data.position;
                payload.limit = end;
                dispatchAt(timeUs, payload, sink);
            }
            data.position = end;
        }
    }

    private static int readSize(ByteSpan data) {
        int value = 0;
        int b;
        do {
            b = data.data[data.position++] & 0xFF;
            value += b;
        } while (b == 0xFF && data.position < data.limit);
        return value;
    }
}
