package unnamed;

/**
 * Whoever asks for a block/unblock gate.
 */
public final class BlockCounter {
}
