// Stand-in for the Play billing library's ConsumeParams and its builder.
package com.android.billingclient.api;

public final class ConsumeParams {
    final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /** A new builder. */
    public static Builder set() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        /** Sets the purchase token. */
        public Builder set(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /** Builds the parameters. */
        public ConsumeParams instance() {
            // A null token passes here, while the billing library's builder throws when no
            // purchase token is set.
            return new ConsumeParams(purchaseToken);
        }
    }
}
