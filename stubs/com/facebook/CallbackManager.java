package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Facebook's CallbackManager: the login screen's result, with the extras
 * "access_token", "user_id" and "expires_at" (epoch ms), becomes the current token; a login or
 * share result reaches the callback registered for its request code.
 */
public class CallbackManager {
    private final Map<Integer, FacebookCallback> callbacks = new HashMap<>();

    public void register(int requestCode, FacebookCallback callback) {
        callbacks.put(requestCode, callback);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LoginManager.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            AccessToken.setCurrentAccessToken(new AccessToken(data.getStringExtra("access_token"),
                    data.getStringExtra("user_id"), data.getLongExtra("expires_at", 0)));
        }
        FacebookCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            return requestCode == LoginManager.REQUEST_CODE;
        }
        if (resultCode == Activity.RESULT_OK) {
            callback.onSuccess(data);
        } else {
            callback.onCancel();
        }
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
