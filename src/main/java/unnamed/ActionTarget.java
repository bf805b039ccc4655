package unnamed;

/** Something a click carries out. */
public interface ActionTarget {
    void perform();
}
