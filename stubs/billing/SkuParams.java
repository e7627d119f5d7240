// Stand-in for the billing library's per-SKU query parameter: the SKU asked for.
package billing;

public final class SkuParams {
    public final String sku;

    public SkuParams(String sku) {
        this.sku = sku;
    }
}
