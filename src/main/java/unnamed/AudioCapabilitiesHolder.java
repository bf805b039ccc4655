/*
 * Keeps a reference to the builder that holds the collected context, dependencies, device info and
 * cache.
 */
package unnamed;

public final class AudioCapabilitiesHolder {
    public final AudioCapabilitiesBuilder source;

    public AudioCapabilitiesHolder(AudioCapabilitiesBuilder source) {
        this.source = source;
    }
}
