/*
 * Lite protobuf message for a start and end time in milliseconds with enabled and repeating flags.
 * Its default instance is registered when the class loads, and dynamicMethod maps codes 3 to 6 to
 * field info, a new message, a builder and the default instance, returning null otherwise.
 */
package unnamed;

public final class TimeWindow extends GeneratedMessageLite {
    private static final TimeWindow DEFAULT_INSTANCE = new TimeWindow();
    private int bitField0;
    private long startTimeMs;
    private boolean enabled;
    private long endTimeMs;
    private boolean repeating;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        switch (method - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new TimeWindowBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new TimeWindow();
            }
            case 2: {
                return new MessageFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            }
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TimeWindow.class, TimeWindow.DEFAULT_INSTANCE);
    }
}
