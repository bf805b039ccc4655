/*
 * Wraps a Gson array and turns each element into a JsonNode once, in the constructor, so get
 * returns prebuilt nodes in array order.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

public final class JsonArrayNode extends JsonNode {
    public final ArrayList<JsonNode> elements = new ArrayList<>();

    public JsonArrayNode(JsonArray array) {
        super(array);
        for (JsonElement element : array) {
            this.elements.add(JsonNode.of(element));
        }
    }

    public final JsonNode get(int index) {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException.
        return this.elements.get(index);
    }
}
