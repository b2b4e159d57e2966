/*
 * Wraps Google Play Billing for one-time ("inapp") products behind a lazily created singleton.
 * init must run first with an Activity: it stores that Activity, builds the billing client and
 * connects, reconnecting one second after any disconnect. getProductList records the report URL,
 * looks up the product "shop_chip_" plus the given id, and hands the first match to googlePay,
 * which opens the purchase screen on the UI thread tagged with the account id. When Play reports a
 * successful purchase, handlePurchase consumes it and sends its JSON to the URL set by the latest
 * getProductList call.
 */
package com.belnovik.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.belnovik.game.GameUtils;

import java.util.ArrayList;
import java.util.List;

public class GoogleProduct {
    private static final String TAG = "[GoogleProduct]";
    private static GoogleProduct instance;
    private BillingClient billingClient = null;
    private BillingClientStateListener stateListener = null;
    private String urlString = "";
    /**
     * Bound to the looper of whichever thread first calls getInstance, or to the main looper when
     * that thread has none; the reconnect retries run there.
     */
    private Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private Activity mActivity;

    /**
     * Creates the instance at most once. The second null check inside the lock stops two threads
     * that both passed the first check from each building one.
     */
    public static GoogleProduct getInstance() {
        if (instance == null) {
            synchronized (GoogleProduct.class) {
                if (instance == null)
                    instance = new GoogleProduct();
            }
        }
        return instance;
    }

    /**
     * Consumption is requested before the JSON is posted, and neither step waits for the other.
     * The post runs on mActivity's UI thread, so init must have set mActivity.
     */
    private void handlePurchase(Purchase purchase) {
        String purchaseToken = purchase.getPurchaseToken();
        String json = purchase.getOriginalJson();
        consumePurchase(purchaseToken);
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
                GameUtils.getInstance().httpSendPost(urlString,json);
            }
        });
    }

    // 核销订单
    public void consumePurchase(String purchaseToken){
        // When the client is missing or not connected, nothing is sent and no error is raised, so
        // the purchase stays unconsumed.
        if (billingClient != null && billingClient.isReady()) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
            billingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String token) {
                    Log.d(TAG,"核销完成后回调===" + billingResult.toString());
                }
            });
        }
    }
    /**
     * Overwrites the shared urlString used by every later purchase report. For example, productId
     * "100" queries "shop_chip_100". billingClient is null until init runs, so calling this
     * earlier throws NullPointerException.
     */
    public void getProductList(String productId, String accountId , String urlString) {
        this.urlString = urlString;
        List<QueryProductDetailsParams.Product>  skuList = new ArrayList<>();
        skuList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("shop_chip_" + productId)
                .setProductType("inapp")
                .build());
        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(skuList).build();
        billingClient.queryProductDetailsAsync(queryParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> skuList) {
                // Only the first returned product is bought. An empty list ends the flow without
                // telling the caller.
                if(skuList.size() > 0){
                    googlePay(skuList.get(0),accountId);
                }
            }
        });
    }
    public void googlePay(ProductDetails skuDetails,String accountId){
        ArrayList<BillingFlowParams.ProductDetailsParams> skuList = new ArrayList<>();
        if("inapp".equals(skuDetails.getProductType())){
            // 如果是应用内商品
            skuList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(skuDetails)
                    .build());
        }
        // 实例化支付
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(skuList)
                .setObfuscatedAccountId(accountId)
                .build();
        // 调起支付
        mActivity.runOnUiThread(new Runnable() {
            // flowParams and mActivity are read when the runnable runs, so this uses the Activity
            // stored by init.
            public void run() {
                billingClient.launchBillingFlow(mActivity, flowParams);
            }
        });

    }

    /**
     * context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public void init(Context context){
        mActivity = (Activity)context;
        PurchasesUpdatedListener purchasesUpdatedListener= new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
                // Response code 0 is BillingResponseCode.OK. Any other code, such as a cancelled
                // purchase, is ignored and nothing is consumed or reported.
                if (billingResult.getResponseCode() == 0) {
                    for (Purchase purchase: purchases) {
                        // 处理订单
                        handlePurchase(purchase);
                    }
                }
            }
        };
        // 创建BillingClient
        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
        // 连接状态回调
        stateListener = new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // 断开后延迟一秒，仍未连接则重新连接
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            // Connection state 0 is DISCONNECTED. Checking it after the one-second
                            // delay avoids starting a second connection if one is already under
                            // way. Reusing stateListener makes every later disconnect schedule
                            // another retry.
                            if (billingClient.getConnectionState() == 0)
                                billingClient.startConnection(stateListener);
                            }
                }, 1000);

            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
            }
        };
        // 启动链接 start using the connection
        billingClient.startConnection(stateListener);
        // 查询用户的应用内商品订单
        QueryPurchasesParams queryPurchaseParams = QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build();
        billingClient.queryPurchasesAsync(queryPurchaseParams, new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                }
            }
        );
    }
}
