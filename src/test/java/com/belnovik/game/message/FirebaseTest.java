/*
 * Checks what the push messaging service and the app's start write to the log under the service's
 * tag, read back through Game.logs.
 */
package com.belnovik.game.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.belnovik.game.Game;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {
    private static final String TAG = "MyFirebaseMsgService";

    @Test
    public void startFetchesThePushTokenOnlyWithPlayServices() {
        Game.start();
        // Without the Play Services package installed, start fetches no token and logs nothing.
        assertTrue(Game.logs(TAG).isEmpty());

        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Installing a package under that name is what counts as Play Services being present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        Game.start();

        List<String> logs = Game.logs(TAG);
        assertEquals(1, logs.size());
        // Exactly one line is logged, and the token may be any non-empty run without whitespace.
        assertTrue(logs.get(0), logs.get(0).matches("getToken firbase token :\\S+"));
    }

    @Test
    public void pushMessageLogsItsDataAndBodyAndANewTokenIsLogged() {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("room", "7")
                .putExtra("gcm.notification.body", "Your chips are ready");
        // Starting the service with the messaging intent makes it handle an incoming push. The
        // plain extra is logged as the data payload and the notification body on a line of its
        // own.
        MyFirebaseMsgService service = Robolectric.buildService(MyFirebaseMsgService.class, push).create().startCommand(0, 1).get();
        assertEquals(Arrays.asList("Message data payload: {room=7}", "Message Notification Body: Your chips are ready"),
                Game.logs(TAG));

        // A push with no data and no body adds no line.
        service.onStartCommand(new Intent("com.google.firebase.MESSAGING_EVENT"), 0, 2);
        assertEquals(2, Game.logs(TAG).size());

        service.onNewToken("token-2");
        // A new token appends a third line.
        assertEquals("Refreshed token: token-2", Game.logs(TAG).get(2));
    }
}
