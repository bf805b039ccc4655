package unnamed;

/** The result code of a session command; 0 is success. */
public final class ez1 {
    public final int code;

    public ez1(int code) {
        this.code = code;
    }
}
