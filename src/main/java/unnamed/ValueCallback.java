package unnamed;

import java.io.Serializable;

/**
 * Receives a result code paired with a Serializable value.
 */
public abstract interface ValueCallback {
    public abstract void onResultReceived(int code, Serializable data);
}
