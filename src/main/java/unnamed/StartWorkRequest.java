package unnamed;

/** Asks the processor to start the work of a token. */
public final class StartWorkRequest {
    public final WorkProcessor processor;

    public StartWorkRequest(WorkProcessor processor) {
        this.processor = processor;
    }
}
