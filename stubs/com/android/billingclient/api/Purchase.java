package com.android.billingclient.api;

/** Stand-in for Google Play Billing's purchase. */
public class Purchase {
    private final String json;
    private final String token;

    /**
     * The token is given on its own, while the library reads it from the purchase JSON.
     */
    Purchase(String json, String token) {
        this.json = json;
        this.token = token;
    }

    public String getOriginalJson() {
        return json;
    }

    public String getPurchaseToken() {
        return token;
    }
}
