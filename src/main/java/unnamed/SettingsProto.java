/*
 * Protobuf-lite message with two int fields and two sub-message fields, whose default instance is
 * registered when the class loads.
 */
package unnamed;

public final class SettingsProto extends LiteMessage {
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    private int zzd;
    private SubMessage zze;
    private SubMessage zzf;
    private int zzg;

    static {
        LiteMessage.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object newMessage(int i) {
        // Dispatches on i - 1: 0 returns the initialized flag 1, 2 the schema info, 3 a new
        // message, 4 a builder and 5 the default. Any other value throws a NullPointerException
        // through "throw null".
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EnumCheck.INSTANCE});
            case 3:
                return new SettingsProto();
            case 4:
                return new SettingsProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
