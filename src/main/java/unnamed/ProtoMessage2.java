/*
 * A lite protobuf message with a presence bitfield, two int values and three enum fields. The
 * static block creates the default instance and registers it with GeneratedMessageLite.f, and h
 * answers the runtime's numbered method requests.
 */
package unnamed;

public final class ProtoMessage2 extends GeneratedMessageLite {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private int firstValue_;
    private int secondValue_;
    private int firstEnum_;
    private int secondEnum_;
    private int thirdEnum_;

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        GeneratedMessageLite.f(ProtoMessage2.class, protoMessage2);
    }

    @Override
    public final Object h(int method, GeneratedMessageLite generatedMessageLite) {
        // After subtracting 1: 2 returns a MessageFactory over the default instance with verifiers
        // for the three enums, 3 a new instance, 4 a default-instance provider, 5 the default
        // instance itself; any other number gets null.
        switch (method - 1) {
            case 2:
                return new MessageFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EnumVerifiers.FIRST_ENUM, "", SecondEnumVerifier.INSTANCE, "", ThirdEnumVerifier.INSTANCE});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
