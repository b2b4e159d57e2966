/*
 * Receives Firebase Cloud Messaging callbacks and fetches the registration token, and it only logs
 * what arrives. getFirebaseToken is static, so FirebaseMgr can call it without a service object.
 * The messaging library calls onMessageReceived for incoming messages and onNewToken when the
 * token changes.
 */
package com.belnovik.game.message;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMsgService extends FirebaseMessagingService {
    private static String TAG = "MyFirebaseMsgService";

    public static void getFirebaseToken(Context context) {
        // Registers a listener and returns at once; the token arrives later in onComplete().
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                // When the task failed the token is never read; only its exception is logged.
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();
                Log.i(TAG,"getToken firbase token :" +token);
            }
        });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The data map and the notification are checked separately because a message may carry
        // either, both or neither; an empty map or a null notification is skipped.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    @Override
    public void onNewToken(String s) {
        // The refreshed token is only logged here and is not passed on anywhere.
        Log.d(TAG, "Refreshed token: " + s);
    }
}
