/*
 * Marks a JSON null or a missing element; the wrapped element may be a Java null.
 */
package unnamed;

import com.google.gson.JsonElement;

public final class JsonNullNode extends JsonNode {
    public JsonNullNode(JsonElement element) {
        super(element);
    }
}
