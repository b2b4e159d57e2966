/*
 * Drives the Facebook bridge through its static calls. Login starts a screen that is answered with
 * a result carrying a token. Each of the two shares starts a send intent. Callback scripts are
 * read back through Game.scripts.
 */
package com.belnovik.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.belnovik.game.AppActivity;
import com.belnovik.game.Game;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class FaceBookSdkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Takes the next activity started for a result, which must be the Facebook login if there is
     * one. Null means none was started.
     */
    private static Intent loginAsked(AppActivity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(started == null || "com.facebook.login.LOGIN".equals(started.intent.getAction()));
        return started == null ? null : started.intent;
    }

    /**
     * Answers the login as a success. expiresAt is in epoch milliseconds and decides whether the
     * kept token still counts as valid.
     */
    private static void loginResult(AppActivity activity, Intent login, long expiresAt) {
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, new Intent()
                .putExtra("access_token", "EAAtoken").putExtra("user_id", "1001").putExtra("expires_at", expiresAt));
    }

    @Test
    public void loginAsksWithoutAValidTokenAndHandsTheGameTheCurrentOne() {
        AppActivity activity = Game.start();
        // Clears any token, so the first login has to ask.
        FaceBookSdk.logoutFaceBook();

        FaceBookSdk.loginFaceBook("onFb");
        Intent login = loginAsked(activity);
        assertTrue(login != null && Game.scripts().isEmpty());

        loginResult(activity, login, System.currentTimeMillis() + 3_600_000);
        // The callback is named by the string passed to login, and it gets the token and the user
        // id joined by a bar.
        assertEquals(Collections.singletonList("onFb('EAAtoken|1001');"), Game.scripts());
        // A valid token skips the screen and calls back at once.
        FaceBookSdk.loginFaceBook("onFb");
        assertNull(loginAsked(activity));
        assertEquals(2, Game.scripts().size());

        FaceBookSdk.logoutFaceBook();
        FaceBookSdk.loginFaceBook("onFb");
        login = loginAsked(activity);
        assertTrue(login != null);

        // A token that expired a millisecond ago still calls back once (the third script), but the
        // next login asks again instead of reusing it.
        loginResult(activity, login, System.currentTimeMillis() - 1);
        FaceBookSdk.loginFaceBook("onFb");
        assertTrue(loginAsked(activity) != null);
        assertEquals(3, Game.scripts().size());
    }

    @Test
    public void shareLinkSharesTheQuoteAndUrl() {
        AppActivity activity = Game.start();

        FaceBookSdk.shareLink("Join my table", "https://example.com/game");

        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The quote and the URL are sent as one text, joined by a space.
        assertEquals("Join my table https://example.com/game", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharePhotoSharesTheCaptionOfADecodableFileOnly() throws Exception {
        AppActivity activity = Game.start();
        File photo = folder.newFile("win.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 4x4 PNG, so decoding succeeds.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        FaceBookSdk.createInstagramIntent("Big win", photo.getPath());
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Big win", share.getStringExtra(Intent.EXTRA_TEXT));

        // Makes undecodable data fail, so the missing file yields no bitmap and no share starts.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        FaceBookSdk.createInstagramIntent("Big win", new File(folder.getRoot(), "missing.png").getPath());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
