package unnamed;

/**
 * The callback a new session starts with: every command is ignored.
 */
public final class EmptySessionCallback extends MediaButtonCallback {
    public EmptySessionCallback(byte type) {
        super(type);
    }
}
