package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.f;
import com.facebook.h;

/** Stand-in for Facebook's dialog base: shows content by starting its intent for a result. */
public abstract class j {
    private static final int REQUEST_CODE = 0xFB1;
    private final Activity activity;

    protected j(Activity activity) {
        this.activity = activity;
    }

    public void g(f callbackManager, h callback) {
        callbackManager.register(REQUEST_CODE, callback);
    }

    public void i(Object content) {
        activity.startActivityForResult(b(content), REQUEST_CODE);
    }

    protected abstract Intent b(Object content);
}
