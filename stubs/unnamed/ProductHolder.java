// A stand-in for the billing library's ProductDetailsParams: one product of a purchase flow.
package unnamed;

/**
 * One product of a purchase flow, with the chosen offer's token, built from a holder of the
 * details (primary) and the token (secondary).
 */
public final class ProductHolder {
    public final ProductDetails details;
    public final String offerToken;

    public ProductHolder(TypedHolder builder) {
        this.details = (ProductDetails) builder.primary;
        this.offerToken = (String) builder.secondary;
    }
}
