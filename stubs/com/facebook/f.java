package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.o;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Facebook's callback manager: the login screen's result, with the extras
 * "access_token", "user_id" and "expires_at" (epoch ms), becomes the current token; a login or
 * share result reaches the callback registered for its request code.
 */
public class f {
    private final Map<Integer, h> callbacks = new HashMap<>();

    public void register(int requestCode, h callback) {
        callbacks.put(requestCode, callback);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == o.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            com.facebook.a_2.setCurrent(new com.facebook.a_2(data.getStringExtra("access_token"),
                    data.getStringExtra("user_id"), data.getLongExtra("expires_at", 0)));
        }
        h callback = callbacks.get(requestCode);
        if (callback == null) {
            return requestCode == o.REQUEST_CODE;
        }
        if (resultCode == Activity.RESULT_OK) {
            callback.a(data);
        } else {
            callback.b();
        }
        return true;
    }

    public static class a_2 {
        public static f a() {
            return new f();
        }
    }
}
