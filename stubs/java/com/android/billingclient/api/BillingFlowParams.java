// Stand-in for the Play billing library's BillingFlowParams and its builder.
package com.android.billingclient.api;

public final class BillingFlowParams {
    final SkuDetails skuDetails;
    final String accountId;

    private BillingFlowParams(SkuDetails skuDetails, String accountId) {
        this.skuDetails = skuDetails;
        this.accountId = accountId;
    }

    /** A new builder. */
    public static Builder super__4() {
        return new Builder();
    }

    public static final class Builder {
        private SkuDetails skuDetails;
        private String accountId;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /** Sets the obfuscated account id that the purchase carries back. */
        public Builder set(String accountId) {
            this.accountId = accountId;
            return this;
        }

        /** Builds the parameters. */
        public BillingFlowParams instance() {
            return new BillingFlowParams(skuDetails, accountId);
        }
    }
}
