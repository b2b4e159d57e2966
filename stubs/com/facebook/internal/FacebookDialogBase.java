package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

/** Stand-in for Facebook's FacebookDialogBase: shows content by starting its intent for a result. */
public abstract class FacebookDialogBase {
    private static final int REQUEST_CODE = 0xFB1;
    private final Activity activity;

    protected FacebookDialogBase(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback callback) {
        callbackManager.register(REQUEST_CODE, callback);
    }

    /**
     * Always starts the subclass's intent, without choosing a native or web mode as Facebook's
     * dialogs do.
     */
    public void show(Object content) {
        activity.startActivityForResult(createIntent(content), REQUEST_CODE);
    }

    protected abstract Intent createIntent(Object content);
}
