/*
 * Checks that Google Play services are usable and only then asks MyFirebaseMsgService to fetch the
 * messaging token; all callers share one lazily built instance.
 */
package com.belnovik.game.message;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public class FirebaseMgr {
    private static FirebaseMgr instance;

    public static FirebaseMgr getInstance() {
        if (instance == null) {
            synchronized (FirebaseMgr.class) {
                if (instance == null) {
                    instance = new FirebaseMgr();
                }
            }
        }
        return instance;
    }

    private boolean isGooglePlayServiceAvailable(Context context) {
        // 0 means Google Play services are available
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
            return true;
        }
        return false;
    }

    public void init(Context context) {
        // When the status is anything other than available, no token request is made and init
        // returns silently.
        if (isGooglePlayServiceAvailable(context)) {
            MyFirebaseMsgService.getFirebaseToken(context);
        }
    }
}
