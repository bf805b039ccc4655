/*
 * Protocol-buffer-lite message with one list field and four int fields, registered together with
 * its default instance when the class loads. The runtime calls h with a mode to get schema info, a
 * new instance, a default-instance provider or the default itself.
 */
package unnamed;

public final class FeatureMessage extends GeneratedMessageLite
{
    // Field names are resolved reflectively through the message schema.
    private int zzb;
    private int zzd;
    private MessageList zzg;
    private int zze;
    private int zzf;

    private static final FeatureMessage DEFAULT_INSTANCE;

    static
    {
        DEFAULT_INSTANCE = new FeatureMessage();

        // Registration comes after DEFAULT_INSTANCE is assigned, so the runtime receives a built
        // object.
        GeneratedMessageLite.f(FeatureMessage.class, DEFAULT_INSTANCE);
    }

    public FeatureMessage()
    {
        // The list starts as the shared empty list, not null.
        zzg = MessageArrayList.EMPTY;
    }

    @Override
    public final Object h(int mode, GeneratedMessageLite item)
    {
        // Cases are offset by one: mode 3 gives the schema factory, 4 a fresh message, 5 the
        // provider, 6 the default instance; any other mode, such as 1, gives null.
        switch (mode - 1)
        {
            case 2:
                return new MessageFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", SettingsMessage.class});
            case 3:
                return new FeatureMessage();
            case 4:
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }

        return null;
    }
}
