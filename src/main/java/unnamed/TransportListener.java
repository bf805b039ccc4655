/*
 * Insets wrapper whose holder constructor calls prepare on the holder's implementation. Root
 * insets setting is a no-op here, and applying insets is passed to the base class.
 */
package unnamed;

public class TransportListener extends InsetsWrapper {
    public TransportListener() {
    }

    public TransportListener(InsetsHolder insetsHolder) {
        super(insetsHolder);
        // Runs only after super has stored the holder, and a null holder would throw at this
        // point.
        insetsHolder.impl.prepare();
    }

    @Override // unnamed.InsetsWrapper
    public void applyInsets(int type, Insets insets) {
        super.applyInsets(type, insets);
    }

    /**
     * Intentionally overrides the base behaviour with nothing, so root insets are never stored.
     */
    @Override // unnamed.InsetsWrapper
    public void setRootInsets(InsetsHolder insetsHolder) {
    }
}
