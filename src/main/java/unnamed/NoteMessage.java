/*
 * Lite protobuf message with title and body strings, both empty by default, and one shared default
 * instance registered when the class loads. dynamicMethod answers the runtime's requests by method
 * code: codes 3 to 6 return field info, a new message, a builder and the default instance in that
 * order, and any other code returns null.
 */
package unnamed;

import java.util.Objects;

public final class NoteMessage extends GeneratedMessageLite {
    private static final NoteMessage DEFAULT_INSTANCE = new NoteMessage();
    private int bitField0;
    private String title;
    private String body;

    public NoteMessage() {
        this.title = "";
        this.body = "";
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(NoteMessage.class, NoteMessage.DEFAULT_INSTANCE);
    }

    public static NoteMessageBuilder newBuilder() {
        return (NoteMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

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
                return new NoteMessageBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new NoteMessage();
            }
            case 2: {
                return new MessageFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
        }
    }

    public final void setTitle(String title) {
        this.title = Objects.requireNonNull(title);
        // Bit 0x1 records that the title was set.
        this.bitField0 |= 0x1;
    }
}
