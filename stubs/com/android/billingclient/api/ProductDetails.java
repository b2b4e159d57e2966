package com.android.billingclient.api;

/** Stand-in for Google Play Billing's product details. */
public class ProductDetails {
    final String productId;
    private final String type;

    ProductDetails(String productId, String type) {
        this.productId = productId;
        this.type = type;
    }

    public String getProductType() {
        return type;
    }
}
