// Stand-in for the Play billing library's SkuDetailsParams and its builder.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    final String type;
    final List<String> skus;

    private SkuDetailsParams(String type, List<String> skus) {
        this.type = type;
        this.skus = skus;
    }

    /** A new builder. */
    public static Builder else__4() {
        return new Builder();
    }

    public static final class Builder {
        private String type;
        private List<String> skus;

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setSkusList(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        /** Builds the parameters. */
        public SkuDetailsParams instance() {
            // An unset type or SKU list stays null here; Play billing's build() throws
            // IllegalArgumentException instead.
            return new SkuDetailsParams(type, skus);
        }
    }
}
