package unnamed;

import java.util.HashMap;

/** One event to send: its name, payload and the metadata a backend adds. */
public final class EventRecord {
    public final String name;
    public final byte[] payload;
    public final HashMap<String, String> metadata;

    public EventRecord(String name, byte[] payload, HashMap<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = metadata;
    }
}
