package unnamed;

/** Work that was put off and runs when execute is called. */
public interface PendingExecution {
    void execute();
}
