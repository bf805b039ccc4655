/*
 * Wraps Gson elements in a node tree. of chooses the subclass from the element's kind, and an
 * array node builds its child nodes when it is created. asObject and asArray check the subclass
 * and throw IllegalStateException on a mismatch. The scalar accessors hand off to Gson's own
 * conversions.
 */
package unnamed;

import com.google.gson.JsonElement;

/**
 * A node of a parsed JSON document around Gson's element; objects, arrays and null have their own
 * subclasses, numbers, strings and booleans are plain nodes.
 */
public class JsonNode {
    public final JsonElement element;

    public JsonNode(JsonElement element) {
        this.element = element;
    }

    public static JsonNode of(JsonElement element) {
        // A Java null and a JSON null both become a JsonNullNode. For a Java null the element
        // stays null, so the scalar accessors would throw NullPointerException.
        if (element == null || element.isJsonNull()) {
            return new JsonNullNode(element);
        }
        if (element.isJsonObject()) {
            return new JsonObjectNode(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            return new JsonArrayNode(element.getAsJsonArray());
        }
        return new JsonNode(element);
    }

    public final JsonObjectNode asObject() {
        if (this instanceof JsonObjectNode) {
            return (JsonObjectNode) this;
        }
        // The message includes the node's JSON text through toString, for example "Not a JSON
        // Object: [1,2]".
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public final JsonArrayNode asArray() {
        if (this instanceof JsonArrayNode) {
            return (JsonArrayNode) this;
        }
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public final String asString() {
        return this.element.getAsString();
    }

    public final int asInt() {
        // Follows Gson's conversion: the number 4.5 gives 4 by truncation, while the string "4.5"
        // throws NumberFormatException.
        return this.element.getAsInt();
    }

    public final double asDouble() {
        return this.element.getAsDouble();
    }

    @Override
    public String toString() {
        // String.valueOf handles a null element and gives "null".
        return String.valueOf(this.element);
    }
}
