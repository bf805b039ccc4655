// A stand-in for the Play Core task source: the task a running request completes.
package unnamed;

public final class ReviewTaskSource {
    public final ReviewTask task = new ReviewTask();
}
