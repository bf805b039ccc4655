package unnamed;

/**
 * Takes a station entered by hand. Type 2 hands it on to the callback it wraps; type 1 picks it
 * in the station dialog it belongs to.
 */
public final class InputCallback implements DialogPresenter {
    public final Object target;
    public final byte type;

    public InputCallback(Object target, byte type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onInput(RadioStation station) {
        switch (this.type) {
            case 2:
                ((InputCallback) this.target).onInput(station);
                return;
            default:
                new TypedDelegate(this.target, (byte) 3).onDismiss(station);
                return;
        }
    }
}
