package unnamed;

import java.io.Serializable;

/**
 * Receives an index paired with a Serializable value.
 */
public abstract interface ValueCallback {
    public abstract void accept2(int index, Serializable serializable);
}
