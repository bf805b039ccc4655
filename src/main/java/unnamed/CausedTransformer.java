/*
 * Wraps a Transformer together with a Throwable and forwards fold, plus, get and minusKey
 * unchanged to the wrapped one.
 */
package unnamed;

public final class CausedTransformer implements Transformer {
    public final Transformer original;
    public final Throwable cause;

    public CausedTransformer(Transformer original, Throwable cause) {
        this.original = original;
        this.cause = cause;
    }

    @Override
    public final Object fold(Object initial, FoldOperation operation) {
        return original.fold(initial, operation);
    }

    @Override
    public final Transformer plus(Transformer other) {
        // Like minusKey, this returns the wrapped transformer's result, so the stored cause is not
        // carried into it.
        return original.plus(other);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return original.get(key);
    }

    @Override
    public final Transformer minusKey(ContextKey key) {
        return original.minusKey(key);
    }
}
