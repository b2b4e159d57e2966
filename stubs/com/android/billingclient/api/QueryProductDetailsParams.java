package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play Billing's product query. */
public class QueryProductDetailsParams {
    List<Product> products;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final QueryProductDetailsParams params = new QueryProductDetailsParams();

        public Builder setProductList(List<Product> products) {
            params.products = products;
            return this;
        }

        /**
         * No check here, while the library rejects an empty product list.
         */
        public QueryProductDetailsParams build() {
            return params;
        }
    }

    public static class Product {
        String id;
        String type;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private final Product product = new Product();

            public Builder setProductId(String id) {
                product.id = id;
                return this;
            }

            public Builder setProductType(String type) {
                product.type = type;
                return this;
            }

            /**
             * Unlike the library, a missing product id or type is not rejected.
             */
            public Product build() {
                return product;
            }
        }
    }
}
