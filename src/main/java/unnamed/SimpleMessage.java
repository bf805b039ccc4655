/*
 * Message type with two int fields and a presence bit field; it exposes its schema, new instances
 * and a shared default instance through dynamicMethod.
 */
package unnamed;

public final class SimpleMessage extends BaseMessage {

    private static final SimpleMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int size;
    private int flags;

    static {
        SimpleMessage defaultInstance = new SimpleMessage();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(SimpleMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, BaseMessage message) {
        // Same dispatch as the other messages: i minus one picks the case, so i = 6 returns the
        // default instance.
        switch (i - 1) {
            case 2:
                return new MessageFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoDefaults.VERIFIER, ""});
            case 3:
                return new SimpleMessage();
            case 4:
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
