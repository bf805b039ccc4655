package unnamed;

import android.media.metrics.LogSessionId;

/** The id a player reports its metrics under. */
public final class PlayerIdRecord {
    public LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;

    /** Set once; a second session id is refused. */
    public final void setLogSessionId(LogSessionId logSessionId) {
        if (!this.logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            throw new IllegalStateException("The log session id is already set.");
        }
        this.logSessionId = logSessionId;
    }
}
