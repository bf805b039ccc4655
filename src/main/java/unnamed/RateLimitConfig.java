/*
 * Lite protobuf message holding limit, threshold, count, interval and retry numbers plus two
 * flags, with one default instance created and registered in the static block. dynamicMethod maps
 * codes 3 to 6 to field info, a new message, a builder and the default instance, and returns null
 * for any other code.
 */
package unnamed;

public final class RateLimitConfig extends GeneratedMessageLite {
    private static final RateLimitConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int limit;
    private int threshold;
    private int count;
    private boolean enabled;
    private int intervalMs;
    private int retries;
    private boolean verbose;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg1) {
        int ordinal = method - 1;
        return switch (ordinal) {
            case 2 -> new MessageFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoDefaults.dateBinder, "", ProtoDefaults.dayCellBinder, "", EnumVerifiers.verifier, "", "", "", ""});
            case 3 -> new RateLimitConfig();
            case 4 -> new RateLimitConfigBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }

    static {
        var rateLimitConfig = new RateLimitConfig();

        DEFAULT_INSTANCE = rateLimitConfig;
        GeneratedMessageLite.registerDefaultInstance(RateLimitConfig.class, rateLimitConfig);
    }
}
