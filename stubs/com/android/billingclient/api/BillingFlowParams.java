package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's flow request. */
public class BillingFlowParams {
    List<ProductDetailsParams> products;
    String accountId;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> products) {
            params.products = products;
            return this;
        }

        public Builder setObfuscatedAccountId(String accountId) {
            params.accountId = accountId;
            return this;
        }

        /**
         * Builds with no check, where Play Billing rejects a missing or empty product list.
         */
        public BillingFlowParams build() {
            return params;
        }
    }

    public static class ProductDetailsParams {
        ProductDetails details;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private final ProductDetailsParams params = new ProductDetailsParams();

            public Builder setProductDetails(ProductDetails details) {
                params.details = details;
                return this;
            }

            public ProductDetailsParams build() {
                return params;
            }
        }
    }
}
