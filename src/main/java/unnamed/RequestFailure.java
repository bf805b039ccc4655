package unnamed;

/**
 * No connection could be made.
 */
public final class RequestFailure extends GenericException {
    public RequestFailure(Throwable cause) {
        super(cause);
    }
}
