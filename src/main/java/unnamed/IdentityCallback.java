/*
 * Returns each result unchanged after passing it to ArrayChecks.throwOnFailure, and adds no
 * transformation of its own.
 */
package unnamed;

public final class IdentityCallback extends TransformBase {
    public IdentityCallback(ChainParams adaptResultBehavior) {
        super(adaptResultBehavior);
    }

    @Override
    public final Object apply(Object invocationResult) {
        ArrayChecks.throwOnFailure(invocationResult);
        return invocationResult;
    }
}
