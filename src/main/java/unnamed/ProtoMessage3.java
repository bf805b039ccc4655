/*
 * A lite protobuf message with two string fields that start empty, plus one shared default
 * instance. The static block creates that default instance and passes it, with the class, to
 * GeneratedMessageLite.f.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessageLite {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int bitField;
    private String description_ = "";
    private String label_ = "";

    static {
        ProtoMessage3 protoMessage3 = new ProtoMessage3();
        DEFAULT_INSTANCE = protoMessage3;
        GeneratedMessageLite.f(ProtoMessage3.class, protoMessage3);
    }

    @Override
    public final Object h(int i, GeneratedMessageLite generatedMessage) {
        if (i == 3) {
            return new MessageFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        } else if (i == 4) {
            return new ProtoMessage3();
        } else {
            if (i == 5) {
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            }
            if (i == 6) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
    }
}
