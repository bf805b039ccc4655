/*
 * Holds no state; DEFAULT is the single shared instance other code can use.
 */
package unnamed;

public final class DownloadManagerDependencies {
    public static final DownloadManagerDependencies DEFAULT = new DownloadManagerDependencies();
}
