package unnamed;

/** Hears of a value typed into an input preference. */
public interface InputListener {
}
