/*
 * Message holding a metadata field, an extra field and one payload out of six types. The static
 * setters store a payload together with its case number, so setting one replaces any earlier
 * payload. j answers the runtime's requests for schema info, new instances, builders and the
 * shared default instance created in the static block.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageLite
{
    private static final ProtoMessage DEFAULT_INSTANCE;

    private int bitField0;
    /**
     * Tells which type payload holds; 0 means none is set.
     */
    private int payloadCase = 0;
    private Object payload;

    private MetadataInfo metadata;
    private ExtraInfo extra;

    public static void setGeoPayload(ProtoMessage message, GeoPayload payload) {
        message.payload = payload;
        message.payloadCase = 2;
    }

    public static void setSensorPayload(ProtoMessage message, SensorPayload payload) {
        message.payload = payload;
        message.payloadCase = 3;
    }

    public static void setNetworkPayload(ProtoMessage message, NetworkPayload payload) {
        message.payload = payload;
        message.payloadCase = 4;
    }

    public static void setEventPayload(ProtoMessage message, EventPayload2 payload) {
        message.payload = payload;
        message.payloadCase = 5;
    }

    public static void setScanPayload(ProtoMessage message, ScanPayload payload) {
        // This setter and setMetadata throw NullPointerException on null; the other payload
        // setters accept null.
        payload.getClass();
        message.payload = payload;
        message.payloadCase = 7;
    }

    public static void setLocationPayload(ProtoMessage message, LocationPayload payload) {
        message.payload = payload;
        message.payloadCase = 8;
    }

    public static void setMetadata(ProtoMessage message, MetadataInfo metadata) {
        metadata.getClass();
        message.metadata = metadata;
        // Bit 1 of bitField0 marks metadata as present.
        message.bitField0 |= 1;
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object j(int method) {
        // Dispatches on method - 1, so methods 1, 3, 4, 5 and 6 return the byte 1, the message
        // info, a new message, a new builder and the default instance.
        switch(method - 1) {
            case 0:
                return Byte.valueOf((byte)1);
            case 2:
                Object[] objects = new Object[]{"", "", "", "", GeoPayload.class, SensorPayload.class, NetworkPayload.class, EventPayload2.class, "", ScanPayload.class, LocationPayload.class};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage();
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
