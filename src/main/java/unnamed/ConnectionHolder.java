package unnamed;

/** Holds an open connection that is ended with close. */
public interface ConnectionHolder {
    void close();
}
