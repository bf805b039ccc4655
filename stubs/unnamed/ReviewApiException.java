// A stand-in for the Play Core review exception: a failed request with its status.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ReviewApiException extends Exception {
    public final Status status;

    public ReviewApiException(Status status) {
        super(status.statusMessage);
        this.status = status;
    }
}
