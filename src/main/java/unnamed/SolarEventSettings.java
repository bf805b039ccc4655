/*
 * Protobuf-lite message class with three int fields; it registers its shared default instance with
 * GeneratedMessageLite when the class loads and answers the runtime's numbered requests through h.
 */
package unnamed;

public final class SolarEventSettings extends GeneratedMessageLite {
    private static final SolarEventSettings DEFAULT_INSTANCE = new SolarEventSettings();
    private int zzb;
    private int zzd;
    private int zze;

    static {
        GeneratedMessageLite.f(SolarEventSettings.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object h(int i, GeneratedMessageLite message) {
        // Cases run on i minus one: 2 gives the message info, 3 a new empty message, 4 a provider
        // of the default, 5 the default itself, otherwise null.
        switch (i - 1) {
            case 2:
                return new gs2(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldValueVerifier.INSTANCE, "", EnumValueVerifier.INSTANCE});
            case 3:
                return new SolarEventSettings();
            case 4:
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
