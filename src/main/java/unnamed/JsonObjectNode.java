/*
 * Wraps a Gson object and builds its MemberMap from that object once, in the constructor.
 */
package unnamed;

import com.google.gson.JsonObject;

public final class JsonObjectNode extends JsonNode {
    public final MemberMap members;

    public JsonObjectNode(JsonObject object) {
        super(object);
        this.members = new MemberMap(object);
    }
}
