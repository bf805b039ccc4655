/*
 * Lite protocol message with int, long, repeated-int and repeated-message fields. Its single
 * default instance is created and registered with the message runtime when the class loads. The
 * runtime then calls dynamicMethod to get the schema, fresh instances, builders or that default.
 */
package unnamed;

public final class ProtoSettings extends LiteMessage {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int bitField;
    private int intervalValue;
    private int countValue;
    private int flagValue;
    private long timestampValue;
    private IntValueList items;
    private MessageList labels;

    static {
        ProtoSettings defaultInstance = new ProtoSettings();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefault(ProtoSettings.class, defaultInstance);
    }

    {
        // Each new instance starts with the shared empty lists for both repeated fields, never
        // null.
        IntValueArray emptyItems = IntValueArray.EMPTY;
        this.items = emptyItems;
        MessageArray emptyLabels = MessageArray.EMPTY;
        this.labels = emptyLabels;
    }

    // Answers the message runtime by operation code: schema, new instance, builder or default instance.
    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        // The code is shifted down by one: code 3 gives the schema, 4 a new message, 5 a builder
        // over the default instance and 6 the default itself, and any other code gives null.
        switch (i - 1) {
            case 2:
                // The schema pairs the default instance with an object array of verifiers, a
                // binder and the class of the repeated message.
                return new MessageFactory(DEFAULT_INSTANCE, "", new Object[]{ "", "", FieldDefaults.intervalVerifier, "", EnumChecks.countVerifier, "", ProtoDefaults.iconBinder, "", EnumChecks.flagVerifier, "", LabelProto.class, "" });
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
