package unnamed;

/** The work is done; output is stored with the spec. */
public final class SuccessResult extends WorkResult {
    public final OutputData output;

    public SuccessResult(OutputData output) {
        this.output = output;
    }
}
