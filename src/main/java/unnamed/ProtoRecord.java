package unnamed;

/**
 * Message type with two fields and a presence bit field, registered once as its class's default
 * instance. dispatch maps a method code to an operation after subtracting 1. For example, code 3
 * reaches case 2 and returns a MessageFactory built on the default instance. Code 4 returns a new
 * instance, code 5 a provider, code 6 the shared default, and any other code returns null.
 */
public final class ProtoRecord extends GeneratedMessage {
    private int bitField;
    private String name;
    private long timestamp;

    private static final ProtoRecord defaultInstance = new ProtoRecord();

    static {
        GeneratedMessage.registerDefaultInstance(ProtoRecord.class, defaultInstance);
    }

    {
        this.name = "";
    }

    @Override
    public final Object dispatch(int methodToInvoke, GeneratedMessage message) {
        switch (methodToInvoke - 1) {
            case 2: {
                return new MessageFactory(ProtoRecord.defaultInstance, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new ProtoRecord();
            }
            case 4: {
                return new DefaultInstanceProvider(ProtoRecord.defaultInstance);
            }
            case 5: {
                return ProtoRecord.defaultInstance;
            }
            default: {
                return null;
            }
        }
    }
}
