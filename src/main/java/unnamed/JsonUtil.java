package unnamed;

import com.google.gson.JsonParser;

/**
 * JSON reading hands on to Gson's parser; the nodes wrap Gson's elements.
 */
public final class JsonUtil {
    /** The parser mode; 0, lenient, is the only one used. */
    public static int mode;

    public static JsonNode parse(String json) {
        return JsonNode.of(JsonParser.parseString(json));
    }

    public static void requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
