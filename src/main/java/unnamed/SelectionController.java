package unnamed;

/** A selection preference's choice and who hears of it. */
public final class SelectionController {
    public SelectionListener listener;
}
