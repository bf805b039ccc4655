package unnamed;

import android.os.Handler;

/**
 * Follows the routed audio device of a player; routing changes are handled on handler.
 */
public final class AudioRoutingHolder {
    public final Handler handler;
    public final AudioRouter router;
    // set while routing changes are followed
    public AudioRouteState audioRouteState;

    public AudioRoutingHolder(Handler handler, AudioRouter router) {
        this.handler = handler;
        this.router = router;
    }
}
