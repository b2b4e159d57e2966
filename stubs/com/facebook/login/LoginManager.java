package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.LoginStatusCallback;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for Facebook's LoginManager (no Facebook service here): login is a screen started for a result. */
public class LoginManager {
    public static final int REQUEST_CODE = 0xFB0;
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.login.LOGIN")
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback callback) {
        callbackManager.register(REQUEST_CODE, callback);
    }

    /**
     * Only the token is cleared here, while the library's logOut also clears the current profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * This reads the in-memory token, while the library asks the Facebook app for the login
     * status.
     */
    public void retrieveLoginStatus(Context context, LoginStatusCallback callback) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null && !token.isExpired()) {
            callback.onCompleted(token);
        } else {
            callback.onFailure();
        }
    }
}
