package unnamed;

/** Holds a resource that is given back with close. */
public interface ResourceHolder {
    void close();
}
