package unnamed;

/** The running of one worker; result completes with whether it needs rescheduling. */
public final class WorkFuture {
    public final BaseFuture result = new BaseFuture();
}
