package unnamed;

import com.google.gson.JsonObject;

import java.util.AbstractMap;

/**
 * The members of a JSON object in document order, as nodes.
 */
public final class MemberMap extends AbstractMap<String, JsonNode> {
    public final JsonObject object;

    public MemberMap(JsonObject object) {
        this.object = object;
    }

    @Override
    public boolean containsKey(Object key) {
        return key instanceof String && this.object.has((String) key);
    }

    @Override
    public JsonNode get(Object key) {
        return containsKey(key) ? JsonNode.of(this.object.get((String) key)) : null;
    }

    @Override
    public MemberEntrySet entrySet() {
        return new MemberEntrySet(this.object);
    }
}
