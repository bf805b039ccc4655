// A stand-in for the billing library's QueryProductDetailsParams.Product and its builder.
package unnamed;

/**
 * One product of a details query: its id and type ("inapp" or "subs"). (byte) 2 is the only
 * kind; the builder and the product it builds are the same object.
 */
public final class ProductQuery {
    public String productId;
    public String productType;

    public ProductQuery(byte type, boolean unused) {
    }

    public final ProductQuery build() {
        return this;
    }
}
