package com.belnovik.game.message;

import android.content.Context;
import android.util.Log;

import c.b.a.c.h.d_2;
import c.b.a.c.h.i;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.s0;

public class MyFirebaseMsgService extends FirebaseMessagingService {
    private static String TAG = "MyFirebaseMsgService";

    public static void getToken_2(Context context) {
        // Registers a listener and returns at once; the token arrives later in a().
        FirebaseMessaging.f().i().b(new d_2<String>() {
            @Override
            public void a(i<String> task) {
                // When task.m() is false the token is never read; only task.h() is logged.
                if (!task.m()) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.h());
                    return;
                }

                // Get new FCM registration token
                String token = task.i();
                Log.i(TAG,"getToken firbase token :" +token);
            }
        });
    }

    @Override
    public void onMessageReceived(s0 remoteMessage) {
        // The data map is logged only when it holds at least one entry.
        if (remoteMessage.g().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.g());
        }

        if (remoteMessage.i() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.i().a());
        }

    }

    @Override
    public void onNewToken(String s) {
        Log.d(TAG, "Refreshed token: " + s);
    }
}
