/* Stand-in for Play Billing 3.x (not served here): the SKUs and the SKU type of a details query. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    final String skuType;
    final List<String> skusList;

    private SkuDetailsParams(String skuType, List<String> skusList) {
        this.skuType = skuType;
        this.skusList = skusList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String skuType;
        private List<String> skusList;

        public Builder setType(String type) {
            this.skuType = type;
            return this;
        }

        public Builder setSkusList(List<String> skusList) {
            this.skusList = new ArrayList<>(skusList);
            return this;
        }

        /**
         * Neither type nor list is checked, unlike Play Billing, where build throws when either is
         * unset.
         */
        public SkuDetailsParams build() {
            return new SkuDetailsParams(skuType, skusList);
        }
    }
}
