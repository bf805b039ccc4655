package unnamed;

import android.os.Looper;

import java.util.HashSet;

/**
 * Hands out sessions for playing protected streams while it is prepared; references are the
 * bindings that hold a session.
 */
public final class DrmSessionManager {
    public final HashSet<PreacquiredSession> references = new HashSet<>();
    public int prepareCount;
    public Looper looper;

    public final Session acquire(Looper looper, Object eventDispatcher, AudioStreamFormat format, boolean shouldReportError) {
        return new Session(looper, format);
    }

    public static final class Session {
        public final Looper looper;
        public final AudioStreamFormat format;

        public Session(Looper looper, AudioStreamFormat format) {
            this.looper = looper;
            this.format = format;
        }
    }
}
