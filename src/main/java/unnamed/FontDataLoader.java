package unnamed;

/** Loads the emoji font and tells the callback. */
public interface FontDataLoader {
    void load(FutureCallback callback);
}
