package unnamed;

/** Told when a colour setting of the clock changed. */
public interface ChangeCallback {
}
