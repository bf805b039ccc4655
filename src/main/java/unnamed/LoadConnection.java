package unnamed;

import java.util.List;
import java.util.Map;

/** The header fields a load's connection answered. */
public final class LoadConnection {
    public final Map<String, List<String>> headers;

    public LoadConnection(Map<String, List<String>> headers) {
        this.headers = headers;
    }
}
