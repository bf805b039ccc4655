package unnamed;

public final class SolarEventSettings extends y93 {
    private static final SolarEventSettings DEFAULT_INSTANCE = new SolarEventSettings();
    private int zzb;
    private int zzd;
    private int zze;

    static {
        y93.f(SolarEventSettings.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.y93
    public final Object h(int i, y93 message) {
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
