/*
 * A Runnable that acts on kind. Kind 20 loads a playlist from the String argument, and any other
 * kind does nothing.
 */
package unnamed;

public final class DeferredTask implements Runnable {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public DeferredTask(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 20:
                ((PlaylistLoader) this.target).load((String) this.argument);
                return;
        }
    }
}
