package unnamed;

public final class NetworkHelper {

    /** The parts one after another. */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Appends the number and the suffix and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    /** The stored values 1 to count of a clock face style, in the order its list shows them. */
    public static int[] styleValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The list position of a stored tick style. */
    public static int tickStyleFor(int style) {
        return style - 1;
    }

    /** The list position of a stored decoration style. */
    public static int decorationFor(int style) {
        return style - 1;
    }

    /** The list position of a stored number style. */
    public static int numberStyleFor(int style) {
        return style - 1;
    }

    /** The list position of a stored hand shape. */
    public static int handShapeFor(int style) {
        return style - 1;
    }
}
