package unnamed;

import java.util.concurrent.ExecutorService;

/** Shared state of the background release of audio tracks. */
public final class AudioOutput {
    public static final Object releaseLock = new Object();
    /** Releases started and not yet finished; guarded by releaseLock. */
    public static int pendingReleaseCount;
    /** Runs the releases; guarded by releaseLock and cleared by the last one. */
    public static ExecutorService releaseExecutor;
}
