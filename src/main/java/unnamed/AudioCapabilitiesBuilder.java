package unnamed;

/**
 * Collects what the audio capabilities are read with: the application context, the download
 * dependencies, the device info and the cache.
 */
public final class AudioCapabilitiesBuilder {
    public Object context;
    public DownloadManagerDependencies dependencies;
    public DeviceInfo deviceInfo;
    public CacheProvider cacheProvider;
}
