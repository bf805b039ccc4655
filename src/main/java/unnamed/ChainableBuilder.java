package unnamed;

/** A builder whose add returns itself. */
public abstract class ChainableBuilder {
    public abstract ChainableBuilder add(Object item);
}
