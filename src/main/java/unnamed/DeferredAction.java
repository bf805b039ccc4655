package unnamed;

/** An action kept for later and run with perform. */
public interface DeferredAction {
    void perform();
}
