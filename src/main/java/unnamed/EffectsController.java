package unnamed;

import java.util.ArrayList;

/** Runs the animations and transitions of a container's fragment operations. */
public final class EffectsController {
    public final ArrayList<TransitionInfo> running = new ArrayList<>();

    public final void completeTransition(TransitionInfo info) {
        running.remove(info);
    }
}
