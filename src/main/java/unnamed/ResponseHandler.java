package unnamed;

/** Gets the answers of a session. */
public interface ResponseHandler {
}
