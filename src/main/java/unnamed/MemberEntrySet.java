package unnamed;

import com.google.gson.JsonObject;

import java.util.AbstractSet;
import java.util.Map;

public final class MemberEntrySet extends AbstractSet<Map.Entry<String, JsonNode>> {
    public final JsonObject object;

    public MemberEntrySet(JsonObject object) {
        this.object = object;
    }

    @Override
    public MemberIterator iterator() {
        return new MemberIterator(this.object.entrySet().iterator());
    }

    @Override
    public int size() {
        return this.object.size();
    }
}
