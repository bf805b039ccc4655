/*
 * Protocol-buffer-lite message with twelve int fields and one boolean, registered together with
 * its default instance when the class loads. The runtime calls h with a mode: 3 gives the schema
 * factory built from the default instance and an object array in which some entries are paired
 * with verifier objects, 4 a new message, 5 a provider, 6 the default instance.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessageLite
{
    // Field names are resolved reflectively through the message schema.
    private int zzb;
    private int zzd;
    private int zze;
    private int zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zzj;
    private int zzk;
    private int zzl;
    private int zzm;
    private int zzn;
    private boolean zzo;

    private static final SettingsMessage2 DEFAULT_INSTANCE;

    static
    {
        DEFAULT_INSTANCE = new SettingsMessage2();

        // Runs after DEFAULT_INSTANCE is assigned, so a built object is registered.
        GeneratedMessageLite.f(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object h(int mode, GeneratedMessageLite item)
    {
        // Modes are offset by one: mode 5 becomes case 4 and returns the provider; modes with no
        // case, such as 1 or 2, return null.
        switch (mode - 1)
        {
            case 2:
                return new MessageFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", SharedStatics.THIRD_FIELD_VERIFIER, "", EnumVerifiers.FOURTH_FIELD_VERIFIER, "", EnumVerifiers.FIFTH_FIELD_VERIFIER, "", SharedStatics.SIXTH_FIELD_VERIFIER, "", EnumVerifiers.SEVENTH_FIELD_VERIFIER, "", SharedStatics.EIGHTH_FIELD_VERIFIER, "", "", "", ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }

        return null;
    }
}
