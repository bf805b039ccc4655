// A stand-in for the billing library's QueryProductDetailsParams and its builder.
package unnamed;

/**
 * Which products' details to query: a list of ProductQuery, all of one type. The builder and
 * the params it builds are the same class.
 */
public final class QueryParams {
    public HdmiLogger productList;

    public QueryParams() {
    }

    public QueryParams(QueryParams builder) {
        this.productList = builder.productList;
    }

    public final void setProductList(HdmiLogger productList) {
        this.productList = productList;
    }
}
