package unnamed;

/** A value that none of the cases of a closed set of types matched. */
public final class UnexpectedCaseException extends RuntimeException {
}
