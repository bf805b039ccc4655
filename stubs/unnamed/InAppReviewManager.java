// A stand-in for the in-app review manager of Play Core: holds the review service.
package unnamed;

public final class InAppReviewManager {
    public final InAppReviewService service;

    public InAppReviewManager(InAppReviewService service) {
        this.service = service;
    }
}
