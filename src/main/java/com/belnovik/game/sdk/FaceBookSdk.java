/*
 * Bridges the game's script layer to the Facebook SDK for login, logout and sharing a link or
 * photo. Its state lives in static fields set by init, so init must run with the hosting Activity
 * before any static method; most of those methods post their work to that Activity's UI thread.
 * Login results go back to the script side as a call string built from the callback name and a
 * token|userId pair. Activity results must be routed through onActivityResult so that callbackMgr
 * can deliver them.
 */
package com.belnovik.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.LoginStatusCallback;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.belnovik.game.GameUtils;
import com.belnovik.game.service.SDKClass;

import java.util.Arrays;

public class FaceBookSdk extends SDKClass {

    private static String Tag = "FaceBookSdk";
    private static Activity activity = null;
    private static Context mContext = null;
    private static CallbackManager callbackMgr = null;

    public FaceBookSdk() {

    }

    public static void loginFaceBook(String callback){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

                // Login is asked for only when isLoggedIn is false, that is, accessToken is null or
                // expired; the login result then reaches the game through callbackMgr.
                if (!isLoggedIn){
                    LoginManager.getInstance().registerCallback(callbackMgr, new FacebookCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            AccessToken accessToken = AccessToken.getCurrentAccessToken();
                            // Example: with callback "onLogin", token "abc" and user id "42", the
                            // bridge receives onLogin('abc|42');.
                            String token = accessToken.getToken() + "|" + accessToken.getUserId();
                            GameUtils.getInstance().javaScriptJavaBridge(callback + "(\'" + token + "\');");
                        }

                        @Override
                        public void onError(FacebookException error) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // Only the public_profile read permission is requested. The outcome comes back
                    // through onActivityResult and callbackMgr, which then calls the onSuccess
                    // above.
                    LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
                }

               // This runs whether or not a login was started above, so for a user who is already
               // logged in the callback receives the token through onCompleted here.
               LoginManager.getInstance().retrieveLoginStatus(mContext, new LoginStatusCallback() {
                    @Override
                    public void onCompleted(AccessToken accessToken) {
                        String token = accessToken.getToken() + "|" + accessToken.getUserId();
                        GameUtils.getInstance().javaScriptJavaBridge(callback + "(\'" + token + "\');");
                    }

                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onError(Exception exception) {

                    }
                });

            }
        });

    }

    /**
     * Not posted to the UI thread and needs no activity; nothing is sent back to the script side.
     */
    public static void logoutFaceBook(){
        LoginManager.getInstance().logOut();
    }
    public static void shareLink(String quote, String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FacebookDialogBase shareDialog = new ShareDialog(activity);
                // A new dialog and a new callback registration are made on every call. The
                // success, error and cancel callbacks are empty, so the game is not told how
                // sharing ended.
                shareDialog.registerCallback(callbackMgr, new FacebookCallback() {
                    @Override
                    public void onSuccess(Object result) {

                    }

                    @Override
                    public void onError(FacebookException error) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });

                // When the device cannot show a link share dialog, the call ends and nothing is
                // shown.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    ShareLinkContent content = new ShareLinkContent.Builder()
                            .setQuote(quote)
                            .setContentUrl(Uri.parse(url))
                            .build();

                    shareDialog.show(content);
                }
            }
        });
    }
    public static void createInstagramIntent(String caption,String imagePath) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // decodeFile returns null for a missing or undecodable file; in that case nothing
                // is shared and no callback fires.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                if(bitmap != null){
                    FacebookDialogBase shareDialog = new ShareDialog(activity);
                    shareDialog.registerCallback(callbackMgr,new FacebookCallback(){
                        @Override
                        public void onSuccess(Object result) {

                        }

                        @Override
                        public void onError(FacebookException error) {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });

                    if (ShareDialog.canShow(SharePhotoContent.class)) {
                        SharePhoto photo = new SharePhoto.Builder()
                                .setBitmap(bitmap)
                                .setCaption(caption)
                                .setUserGenerated(true).build();


                        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();

                        shareDialog.show(content);
                    }
                }

            }
        });
    }



    @Override
    public void init(Context context) {
        super.init(context);
        mContext = context;
        // The context must be an Activity because login and the share dialogs need one; any other
        // Context makes this cast throw ClassCastException.
        activity = (Activity) context;
        // The manager is created once and reused across repeated init calls, so callbacks
        // registered earlier stay attached to the same instance.
        if(callbackMgr == null)
            callbackMgr = CallbackManager.Factory.create();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Forwarded first so that login and share results reach the callbacks registered with
        // callbackMgr. callbackMgr is null until init has run.
        callbackMgr.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
