package unnamed;

import java.util.List;

public final class NetworkResponse {
    public final byte[] data;
    public final boolean notModified;
    public final List headers;

    public NetworkResponse(byte[] data, boolean notModified, List headers) {
        this.data = data;
        this.notModified = notModified;
        this.headers = headers;
    }
}
