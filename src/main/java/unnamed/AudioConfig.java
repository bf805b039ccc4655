package unnamed;

/**
 * The audio attributes of a player: what is played (usage) and how (content type).
 */
public final class AudioConfig {
    public final int usage;
    public final int contentType;

    public AudioConfig(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }
}
