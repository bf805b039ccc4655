package unnamed;

/** Work that is posted to run later. */
public interface PendingAction {
    void execute();
}
