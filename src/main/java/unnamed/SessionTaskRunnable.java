/*
 * When run, dispatches event 26 through the player's transport, carrying the token and the stored
 * time. Afterwards it sends event 26 to the player's listeners, but only if that token is still
 * the player's current one. The component and player state are read when run executes, not when
 * the task is built.
 */
package unnamed;

public final class SessionTaskRunnable implements Runnable {
    public final ServiceHolder host;
    public final Object token;
    public final long timeMillis;

    public SessionTaskRunnable(final ServiceHolder serviceHolder, Object token, long copyMillis) {
        this.host = serviceHolder;
        this.token = token;
        this.timeMillis = copyMillis;
    }

    @Override
    public final void run() {
        AppComponent component = host.component;
        String tag = ArrayUtil.TAG;
        final PlayerState playerState = component.playerState;
        Transport transport = playerState.transport;
        EventHost eventHost = transport.obtainHost();
        final Object lToken = this.token;
        transport.dispatch(
                eventHost,
                26,
                new HostTokenEvent(eventHost, lToken, timeMillis)
        );
        // The comparison is by identity, so an equal but distinct token object does not count as
        // current.
        if (playerState.currentToken == lToken)
        {
            playerState.listeners.send(
                    26,
                    new ListenerEvent((byte) 0)
            );
        }
    }
}
