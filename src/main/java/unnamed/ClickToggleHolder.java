package unnamed;

/** A toggle whose state (0 off, 1 on) follows a click. */
public final class ClickToggleHolder {
    public int state;

    public final void setState(int state) {
        this.state = state;
    }
}
