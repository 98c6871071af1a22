// Stand-in for the Play billing library's SkuDetails: the product a billing flow is for.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    /** The product id. */
    public String instance() {
        return sku;
    }
}
