/*
 * When stopped is set, marks the playlist tracker reached through the delegate's target as no
 * longer started.
 */
package unnamed;

import java.io.IOException;

/** Tells the playlist tracker's listeners of a load error on its thread. */
public final class ErrorNotifier implements Runnable {
    public final TypedDelegate delegate;
    public final IOException error;
    public final boolean stopped;

    public ErrorNotifier(TypedDelegate delegate, IOException error, boolean stopped) {
        this.delegate = delegate;
        this.error = error;
        this.stopped = stopped;
    }

    @Override
    public final void run() {
        // The delegate's target must be an HlsPlaylistTracker, or the cast throws.
        HlsPlaylistTracker tracker = (HlsPlaylistTracker) this.delegate.target;
        if (this.stopped) {
            tracker.started = false;
        }
    }
}
