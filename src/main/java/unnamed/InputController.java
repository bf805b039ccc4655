package unnamed;

/** An input preference's value and who hears of it. */
public final class InputController {
    public InputListener listener;
}
