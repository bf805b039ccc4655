package unnamed;

/**
 * A lock that background work waits on before it reports.
 */
public final class SyncLock {
}
