/*
 * Holds a message with five int fields and a bitmask in zzb that records which fields have been
 * set. Its h hook returns a schema factory, a fresh instance, a builder or the shared default
 * instance, depending on the request code.
 */
package unnamed;

public final class ConfigProto extends GeneratedMessageLite {
    private static final ConfigProto defaultInstance = new ConfigProto();
    private int zzb;
    private int zze;
    private int zzf;
    private int zzd;
    private int zzg;
    private int zzh;

    static {
        GeneratedMessageLite.f(ConfigProto.class, defaultInstance);
    }

    @Override
    public final Object h(int m, GeneratedMessageLite m1)  {
        // The request code is shifted down by one, so m = 3 gives the schema factory and m = 6
        // gives the default instance. Any code not listed returns null.
        switch(m - 1) {
            case 2:
                Object objArray[] = new Object[]{"", "", DefaultsBinder.FORMAT_VERIFIER, "", "", "", ""};
                return new MessageFactory(defaultInstance, "", objArray);
            case 3:
                return new ConfigProto();
            case 4:
                return new ConfigBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public final void setWidth(int x) {
        // Each setter sets its own bit in zzb (2, 4, 8 or 16), so presence is tracked per field.
        zzb |= 2;
        zze = x;
    }

    public final void setHeight(int x) {
        zzb |= 4;
        zzf = x;
    }

    public final void setDepth(int x) {
        zzb |= 8;
        zzg = x;
    }

    public final void setOffset(int x) {
        zzb |= 16;
        zzh = x;
    }

    public final void setFormat(int x) {
        // The stored value is one less than the argument: setFormat(1) stores 0. Bit 1 marks the
        // field as set.
        zzd = x-1;
        zzb |= 1;
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder)defaultInstance.c();
    }
}
