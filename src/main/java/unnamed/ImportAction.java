package unnamed;

/** Imports a clock layout into the clock layout preference. */
public interface ImportAction {
    void run();
}
