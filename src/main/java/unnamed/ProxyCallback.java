/*
 * Callback whose invoke only calls getClass on owner, so it throws NullPointerException for a null
 * owner and otherwise has no effect.
 */
package unnamed;

public final class ProxyCallback implements Callback {
    public final BaseFragment owner;

    public ProxyCallback(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void invoke() {
        owner.getClass();
    }
}
