package unnamed;

public final class ClickAction {
    public final byte kind;
    public final Object target;

    public ClickAction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
