package unnamed;

public final class MessageUtils {

    /** The prefix followed by the value. */
    public static String format(Object value, String prefix) {
        return prefix + value;
    }
}
