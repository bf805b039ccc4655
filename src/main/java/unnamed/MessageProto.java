/*
 * Defines a message with two string fields, four int fields and four nested message fields. The
 * default instance is registered in the static block and handed out by h along with a schema
 * factory, new instances and builders.
 */
package unnamed;

public final class MessageProto extends GeneratedMessageLite {

    private static final MessageProto defaultInstance = new MessageProto();
    private String zzf = "";
    private String zzg = "";
    private int zzb;
    private int zze;
    private SourceMessage zzd;
    private int zzj;
    private HeaderMessage zzh;
    private BodyMessage zzi;
    private FooterMessage zzk;
    private int zzl;

    static {
        f(MessageProto.class, defaultInstance);
    }

    @Override
    public final Object h(int i, GeneratedMessageLite message) {
        // The code is shifted down by one, so i = 2 and any value outside 3 to 6 return null.
        switch (i - 1) {
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", DefaultsBinder.KIND_VERIFIER, "", "", "", "", "", FlagVerifiers.FLAGS_VERIFIER, "", ""};
                return new MessageFactory(defaultInstance, "", objArr);
            case 3:
                return new MessageProto();
            case 4:
                return new MessageProtoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
        }
    }
}
