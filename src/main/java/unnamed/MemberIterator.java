package unnamed;

import com.google.gson.JsonElement;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MemberIterator implements Iterator<Map.Entry<String, JsonNode>> {
    public final Iterator<Map.Entry<String, JsonElement>> entries;

    public MemberIterator(Iterator<Map.Entry<String, JsonElement>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    public final Map.Entry<String, JsonNode> nextEntry() {
        Map.Entry<String, JsonElement> entry = this.entries.next();
        return new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), JsonNode.of(entry.getValue()));
    }

    @Override
    public Map.Entry<String, JsonNode> next() {
        return nextEntry();
    }
}
