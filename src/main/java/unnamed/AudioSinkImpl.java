/*
 * Wraps the builder it was made from and keeps it for its whole life.
 */
package unnamed;

public final class AudioSinkImpl {
    public final AudioSinkBuilder builder;

    public AudioSinkImpl(AudioSinkBuilder builder) {
        this.builder = builder;
    }
}
