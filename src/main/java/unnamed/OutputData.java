/*
 * Holds a worker's output as a string-keyed map and serializes it as the text of a JSON object,
 * encoded as UTF-8 bytes.
 */
package unnamed;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/** The key-value output a worker leaves. */
public final class OutputData {
    public final HashMap<String, Object> values;

    public OutputData(HashMap<String, Object> values) {
        this.values = values;
    }

    public final byte[] toByteArray() {
        return new JSONObject(values).toString().getBytes(StandardCharsets.UTF_8);
    }
}
