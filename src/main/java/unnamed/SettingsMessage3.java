/*
 * Message type whose dynamicMethod gives the message runtime its schema, new instances and the
 * shared default instance, chosen by an integer code.
 */
package unnamed;

public final class SettingsMessage3 extends BaseMessage {

    private static final SettingsMessage3 DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    private boolean enabled;
    private boolean flag;
    private ProtoList list_;
    private int mode;
    private String name_;
    private ProtoList otherList_;

    static {
        SettingsMessage3 defaultInstance = new SettingsMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(SettingsMessage3.class, defaultInstance);
    }

    /**
     * Both list fields start out sharing the same empty list and the name starts empty, so a fresh
     * message holds no nulls.
     */
    public SettingsMessage3() {
        list_ = ProtoLists.EMPTY;
        otherList_ = list_;
        name_ = "";
    }

    @Override
    public final Object dynamicMethod(int i, BaseMessage message) {
        // The code is shifted down by one: for example, i = 4 hits case 3 and returns a new
        // instance, and unknown codes return null.
        switch (i - 1) {
            case 2:
                return new MessageFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldTypes.VALUE, "", "", EnumTypes.ENUM, "", "", MessageType.class, "", MessageType.class, ""});
            case 3:
                return new SettingsMessage3();
            case 4:
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
