/*
 * Lite protobuf message with a microsecond timestamp and two list fields; dynamicMethod maps codes
 * 3 to 6 to field info, a new message, a builder and the default instance, and returns null
 * otherwise.
 */
package unnamed;

public final class SampleBatch extends GeneratedMessageLite {

    private static final SampleBatch DEFAULT_INSTANCE = new SampleBatch();
    private int bitField0;
    private long timestampMicros;
    private ProtoList values;
    private ProtoList sampledValues;

    public SampleBatch() {
        this.values = ArrayProtoList.EMPTY;
        // Both lists start as the same ArrayProtoList.EMPTY instance, so they share one reference
        // until either is replaced.
        this.sampledValues = this.values;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (method - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new SampleBatchBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new SampleBatch();
            }
            case 2: {
                return new MessageFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SampleBatch.class, SampleBatch.DEFAULT_INSTANCE);
    }
}
