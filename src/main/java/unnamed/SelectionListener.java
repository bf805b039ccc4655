package unnamed;

/** Hears of an item chosen in a selection preference. */
public interface SelectionListener {
}
