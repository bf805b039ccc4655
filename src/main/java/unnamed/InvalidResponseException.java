package unnamed;

import java.io.IOException;

/** An HTTP answer with a status code that is not a success. */
public final class InvalidResponseException extends IOException {
    public final int responseCode;

    public InvalidResponseException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
