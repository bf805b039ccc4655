/*
 * Lite protocol message with two int fields and an int named bitField. Its default instance is
 * built and registered with the message runtime when the class loads, and dynamicMethod hands out
 * the schema, new instances, builders and that default.
 */
package unnamed;

public final class TimeRangeProto extends LiteMessage {
    private static final TimeRangeProto DEFAULT_INSTANCE;
    private int bitField;
    private int endValue;
    private int startValue;

    static {
        TimeRangeProto timeRangeProto = new TimeRangeProto();
        DEFAULT_INSTANCE = timeRangeProto;
        LiteMessage.registerDefault(TimeRangeProto.class, timeRangeProto);
    }

    // Answers the message runtime by operation code: schema, new instance, builder or default instance.
    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        // The code is shifted down by one: 3 gives the schema, 4 a new message, 5 a builder over
        // the default instance and 6 the default, and any other code gives null.
        switch (i - 1) {
            case 2:
                // Both int fields are described with the same binder.
                return new MessageFactory(DEFAULT_INSTANCE, "", new Object[]{ "", "", ProtoDefaults.dateBinder, "", ProtoDefaults.dateBinder });
            case 3:
                return new TimeRangeProto();
            case 4:
                return new TimeRangeProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
