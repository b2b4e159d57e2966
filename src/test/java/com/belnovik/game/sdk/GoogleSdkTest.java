/*
 * Checks Google sign-in through the bridge's static calls. Login starts a one-tap screen for a
 * result with request code 2, and the result handed back decides the callback script.
 */
package com.belnovik.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belnovik.game.AppActivity;
import com.belnovik.game.Game;
import com.belnovik.game.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GoogleSdkTest {
    /** The one-tap screen that loginGoogle starts, with request code 2. */
    private static Intent oneTap(AppActivity activity) {
        // Sending the recorded IntentSender turns it into the started activity whose intent is
        // returned.
        GoogleSdk.loginGoogle("onGoogle");
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        assertEquals(2, request.requestCode);
        request.send();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent credential() {
        // A credential result carrying an account id and an ID token.
        return new Intent().putExtra("id", "player@example.com").putExtra("id_token", "eyJ.id.token");
    }

    @Test
    public void loginHandsTheGameTheIdTokenOfTheOneTapResult() {
        AppActivity activity = Game.start();

        Intent screen = oneTap(activity);
        // The screen is given the server client id from the app's resources.
        assertEquals(activity.getString(R.string.server_client_id), screen.getStringExtra("server_client_id"));
        shadowOf(activity).callOnActivityResult(2, Activity.RESULT_OK, credential());
        assertEquals(Collections.singletonList("onGoogle('eyJ.id.token');"), Game.scripts());

        // A cancelled result calls back with an empty string.
        shadowOf(activity).callOnActivityResult(2, Activity.RESULT_CANCELED, new Intent());
        assertEquals("onGoogle('');", Game.scripts().get(1));
    }

    @Test
    public void logoutForgetsTheSignedInAccount() {
        AppActivity activity = Game.start();
        oneTap(activity);
        shadowOf(activity).callOnActivityResult(2, Activity.RESULT_OK, credential());
        // After a sign-in, the next one-tap screen names the account.
        assertEquals("player@example.com", oneTap(activity).getStringExtra("account"));

        GoogleSdk.logoutGoogle();

        // Logout drops the account, so the next screen names none.
        assertFalse(oneTap(activity).hasExtra("account"));
    }
}
