/*
 * Message type with a single shared default instance, registered when the class loads, whose
 * dispatch returns per-operation objects.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage {

    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int bitField;
    private int format;
    private int height;
    private int quality;
    private int width;

    @Override
    public final Object dispatch(int methodToInvoke, GeneratedMessage arg) {
        // Operations are numbered from 1: for example methodToInvoke 4 becomes case 3 and returns
        // a fresh SettingsMessage, 6 returns the shared default, and 1, 2 and other unlisted
        // values return null.
        switch (methodToInvoke - 1) {
            case 0:
                return null;
            case 2:
                Object[] objArr = new Object[5];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                return new MessageFactory(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage();
            case 4:
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }
}
