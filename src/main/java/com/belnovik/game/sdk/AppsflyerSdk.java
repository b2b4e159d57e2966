/*
 * Holds attribution state for the game in one lazily created shared instance. afData turns
 * whatever entries are in conversionData into a JSON object and emits it through GameUtils as the
 * af_init_success message. getConversionData reports a fixed organic status. Most other methods
 * accept their arguments without using them, and the getters return empty strings.
 */
package com.belnovik.game.sdk;

import android.content.Context;

import com.belnovik.game.GameUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppsflyerSdk {

    private static AppsflyerSdk instance;

    private static String TAG = "AppsflyerSdk";


    /**
     * Public and mutable, and it starts empty. afData copies its entries as they are at call time,
     * and an empty map gives the message body {}.
     */
    public HashMap<String, Object> conversionData = new HashMap<String, Object>();
    public HashMap<String, Object> appOpenAttribution = new HashMap<String, Object>();
    public String afid = "";
    public String deepLinkObjStr = "";

    private Context mContext;


    public static AppsflyerSdk getInstance() {
        if(instance==null) {
            synchronized (AppsflyerSdk.class) {
                if(instance==null) {
                    instance=new AppsflyerSdk();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context;


    }

    public void afData(){

        JSONObject json = new JSONObject();

        try {
            // A JSONException from put, for example on a non-finite double, is caught once for the
            // whole loop. Entries after the failing key are then dropped, while the earlier ones
            // are still emitted.
            for (String key : conversionData.keySet()) {
                json.put(key, conversionData.get(key));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs even when the map was empty or the loop stopped early, so the receiver gets an
        // af_init_success message in every case.
        GameUtils.emitMsg("af_init_success",json.toString());
    }

    public String getConversionData() {

        JSONObject json = new JSONObject();

        try {
            // The value is fixed: the result is always {"af_status":"Organic"}, whatever
            // conversionData holds.
            json.put("af_status", "Organic");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }
    public String getAttributionId() {
        return "";
    }


    public String getInviteUrl(String channel, String campaign, String referrerId, String referrerName) {
        return "";
    }


    public void purchaseEvent(String event_id, String event_value) {

    }

    public void registerEvent(String event_id) {

    }
    public void setOutOfStore(String out_of_store) {

    }
    public String getOutOfStore() {
        return "";
    }

    public void loginEvent(String event_id) {


    }
    public void logEvent(String event_id,String event_values) {

    }



    public String getOpenAttribution() {
        return "";
    }

    public String getAppsFlyerUID() {
        return "";
    }


    public void setAdditionalData(Map<String, Object> customData) {

    }

    public void setResolveDeepLinkURLs(String... urls) {

    }

    public void setAppInviteOneLink(String oneLinkId) {

    }


    public void setImeiData(String imeidata) {

    }




    public void setDebugLog(boolean bo) {

    }

    public void setCollectIMEI(boolean bo) {

    }
    public void setPhoneNumber(String phoneNumber) {

    }


    public void updateServerUninstallToken(String refreshedToken) {

    }


    public void setAndroidIdData(String androidId) {

    }

    public void setUserId(String userId) {

    }

    public void setCollectAndroidID(boolean isCollect) {

    }

    public void setCustomerIdAndLogSession(String userId) {

    }

    public void setUserEmails(String... emails) {

    }

    public void setOaidData(String oaid) {

    }

    public void sendPushNotificationData() {

    }

    public void setOneLinkCustomDomain(String... domain) {

    }

    public void waitForCustomerUserId(boolean isWait) {

    }
}
