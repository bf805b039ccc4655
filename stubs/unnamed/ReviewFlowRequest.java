// A stand-in for the Play Core request of a review flow, sent over the service connection.
package unnamed;

public final class ReviewFlowRequest {
    public final InAppReviewService service;
    public final ReviewTaskSource taskSource;

    public ReviewFlowRequest(InAppReviewService service, ReviewTaskSource taskSource, ReviewTaskSource callbackSource) {
        this.service = service;
        this.taskSource = taskSource;
    }
}
