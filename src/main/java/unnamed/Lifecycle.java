package unnamed;

/** Something that can be stopped. */
public interface Lifecycle {
    void stop();
}
