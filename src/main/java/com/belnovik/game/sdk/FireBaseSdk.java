/*
 * Starts Firebase Analytics in init by getting its instance for the given context; callers share
 * one lazily created object, and the analytics instance is not kept.
 */
package com.belnovik.game.sdk;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FireBaseSdk {
    private static FireBaseSdk instance;

    private static String TAG = "FireBaseSdk";

    public static FireBaseSdk getInstance() {

        if(instance==null) {
            synchronized (FireBaseSdk.class) {
                if(instance==null) {
                    instance=new FireBaseSdk();
                }
            }
        }

        return  instance;
    }
    public void init(Context context){
        FirebaseAnalytics.getInstance(context);
    }
}
