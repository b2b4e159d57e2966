package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.a_2;
import com.facebook.x;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for Facebook's login manager (no Facebook service here): login is a screen started for a result. */
public class o {
    public static final int REQUEST_CODE = 0xFB0;
    private static final o instance = new o();

    public static o f() {
        return instance;
    }

    public void m(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.login.LOGIN")
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void q(com.facebook.f callbackManager, com.facebook.h callback) {
        callbackManager.register(REQUEST_CODE, callback);
    }

    public void n() {
        a_2.setCurrent(null);
    }

    public void t(Context context, x callback) {
        a_2 token = a_2.d();
        if (token != null && !token.p()) {
            callback.b(token);
        } else {
            callback.c();
        }
    }
}
