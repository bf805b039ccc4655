package unnamed;

/**
 * One product of a purchase flow, with the chosen offer's token.
 */
public final class ProductHolder {
    public final ProductDetails details;
    public final String offerToken;

    public ProductHolder(ProductDetails details, String offerToken) {
        this.details = details;
        this.offerToken = offerToken;
    }
}
