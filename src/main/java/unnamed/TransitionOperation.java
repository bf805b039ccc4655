package unnamed;

/** A fragment operation whose effects its controller runs. */
public final class TransitionOperation {
    public final EffectsController controller;

    public TransitionOperation(EffectsController controller) {
        this.controller = controller;
    }
}
