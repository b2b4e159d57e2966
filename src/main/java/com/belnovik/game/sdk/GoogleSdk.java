/*
 * Signs the player in with Google One Tap and returns the result to Cocos JavaScript through
 * GameUtils.javaScriptJavaBridge. init builds the sign-in client and request, so it must run
 * before loginGoogle. loginGoogle stores the name of the JavaScript callback and starts sign-in,
 * then launches the returned intent with request code REQ_ONE_TAP. onActivityResult, which the
 * host must forward, reads the credential and calls the callback with the ID token. On failure it
 * calls the callback with an empty string instead.
 */
package com.belnovik.game.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.belnovik.game.GameUtils;
import com.belnovik.game.R;
import com.belnovik.game.service.SDKClass;

import org.cocos2dx.lib.Cocos2dxHelper;

public class GoogleSdk extends SDKClass {
    /**
     * Only activity results carrying this request code are handled by onActivityResult.
     */
    private static final int REQ_ONE_TAP = 2;  // Can be any integer unique to the Activity
    private final static String TAG = "[GoogleLogin]";
    /**
     * Static and shared, so a second loginGoogle before the first finishes redirects both results
     * to the newer callback.
     */
    private static String googleOnLoginCall = "";
    private static SignInClient oneTapClient;
    private static BeginSignInRequest signInRequest;

    /**
     * @param googleCall 调用的 js 方法
     */
    public static void loginGoogle(String googleCall) {
        googleOnLoginCall = googleCall;
        // Both listeners are tied to the Cocos activity, so they are dropped if that activity
        // stops before the task completes.
        oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener(Cocos2dxHelper.getActivity(), new OnSuccessListener<BeginSignInResult>() {
                    @Override
                    public void onSuccess(BeginSignInResult result) {
                        try {
                            IntentSender intentSender = result.getPendingIntent().getIntentSender();
                            androidx.core.app.ActivityCompat.startIntentSenderForResult(Cocos2dxHelper.getActivity(), intentSender, REQ_ONE_TAP, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e) {
                            // A failure to launch the sign-in screen reports an empty token, the
                            // same as any other failure.
                            GameUtils.getInstance().javaScriptJavaBridge(googleOnLoginCall + "('');");
                        }
                    }
                })
                .addOnFailureListener(Cocos2dxHelper.getActivity(), new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        GameUtils.getInstance().javaScriptJavaBridge(googleOnLoginCall + "('');");
                    }
                });
    }

    /**
     * 注销登录
     */
    public static void logoutGoogle() {
        oneTapClient.signOut();
    }

    /**
     * Builds the call by concatenation. Callback "onLogin" with token "abc" sends
     * "onLogin('abc');". A null credential sends nothing. A null ID token, as from a password
     * credential, sends "onLogin('null');".
     */
    private static void sendGoogleProfile(SignInCredential credential) {
        if (credential != null) {
            String idToken = credential.getGoogleIdToken();
            final String profileData = ("('" + idToken + "');");
            GameUtils.getInstance().javaScriptJavaBridge(googleOnLoginCall + profileData);
        }
    }

    @Override
    public void init(Context activity) {
        super.init(activity);
        oneTapClient = Identity.getSignInClient(activity);
        // Offers both saved passwords and Google ID tokens across all accounts, not only ones that
        // signed in before. It auto-selects when a single match exists. The ID token is issued for
        // the server client id string resource.
        signInRequest = BeginSignInRequest.builder()
                .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                        .setSupported(true)
                        .build())
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        // Your server's client ID, not your Android client ID.
                        .setSupported(true)
                        .setServerClientId(activity.getString(R.string.server_client_id))
                        .setFilterByAuthorizedAccounts(false)
                        .build())
                .setAutoSelectEnabled(true)
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes pass through untouched after the superclass handles
        // them.
        switch (requestCode) {
            case REQ_ONE_TAP:
                try {
                    SignInCredential credential = oneTapClient.getSignInCredentialFromIntent(data);
                    String idToken = credential.getGoogleIdToken();
                    String password = credential.getPassword();
                    String username = credential.getId();
                    sendGoogleProfile(credential);
                } catch (ApiException e) {
                    e.getStatusCode();
                    // ApiException is thrown when no credential can be read from data. The
                    // JavaScript side then receives an empty token.
                    GameUtils.getInstance().javaScriptJavaBridge(googleOnLoginCall + "('');");
                }
                break;
        }
    }
}
