package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Stand-in for Google Play Billing's client (no Play store here). It answers unpaid: a billing
 * flow reports USER_CANCELED (1) and no purchase, unless a test's own call to payNextFlow() has
 * made the next flow paid; that one reports OK (0) with one purchase of the flow's product.
 */
public class BillingClient {
    private static boolean nextFlowPaid = false;
    private final PurchasesUpdatedListener listener;
    private int connectionState = 0; // 0 disconnected, 2 connected

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static void payNextFlow() {
        nextFlowPaid = true;
    }

    public boolean isReady() {
        return connectionState == 2;
    }

    public int getConnectionState() {
        return connectionState;
    }

    /**
     * Reports setup as finished at once on the calling thread, where Play Billing answers
     * asynchronously.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = 2;
        stateListener.onBillingSetupFinished(new BillingResult(0));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.id, product.type));
        }
        detailsListener.onProductDetailsResponse(new BillingResult(0), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        // Always reports no owned purchases, where Play Billing returns those the user holds.
        purchasesListener.onQueryPurchasesResponse(new BillingResult(0), new ArrayList<>());
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!nextFlowPaid) {
            // Calls the listener before returning and shows no purchase screen, unlike Play
            // Billing.
            listener.onPurchasesUpdated(new BillingResult(1), null);
            return new BillingResult(0);
        }
        nextFlowPaid = false;
        String token = UUID.randomUUID().toString();
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("productId", params.products.get(0).details.productId);
        json.put("obfuscatedAccountId", params.accountId);
        json.put("purchaseToken", token);
        Purchase purchase = new Purchase(new JSONObject(json).toString(), token);
        listener.onPurchasesUpdated(new BillingResult(0), Collections.singletonList(purchase));
        return new BillingResult(0);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        consumeListener.onConsumeResponse(new BillingResult(0), params.purchaseToken);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases are allowed; nothing to set in the stand-in. */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even without a listener or enablePendingPurchases, where Play Billing's build
         * throws IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
