package unnamed;

/** An animation or transition running for one fragment operation. */
public final class TransitionInfo {
    public final TransitionOperation operation;

    public TransitionInfo(TransitionOperation operation) {
        this.operation = operation;
    }
}
