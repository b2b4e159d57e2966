package com.belnovik.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.f;
import com.facebook.h;
import com.facebook.internal.j;
import com.facebook.login.o;
import com.facebook.share.c.s;
import com.facebook.share.c.t;
import com.facebook.share.d.a_2;
import com.facebook.x;
import com.belnovik.game.GameUtils;
import com.belnovik.game.service.SDKClass;

import java.util.Arrays;

/**
 * All state is static, so the last init call decides which activity every static method uses.
 */
public class FaceBookSdk extends SDKClass {

    private static String Tag = "FaceBookSdk";
    private static Activity activity = null;
    private static Context mContext = null;
    private static f callbackMgr = null;

    public FaceBookSdk() {

    }

    /**
     * init must have run first; activity is dereferenced without a null check.
     */
    public static void loginFaceBook(String callback){
        // The whole body runs on the activity's UI thread, not the caller's.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                com.facebook.a_2 accessToken = com.facebook.a_2.d();
                boolean isLoggedIn = accessToken != null && !accessToken.p();

                // o.f().m is called only when isLoggedIn is false, that is, accessToken is null or
                // its p() returns true; the login result then reaches the game through callbackMgr.
                if (!isLoggedIn){
                    o.f().q(callbackMgr, new h() {
                        @Override
                        public void a(Object result) {
                            com.facebook.a_2 accessToken = com.facebook.a_2.d();
                            String token = accessToken.m() + "|" + accessToken.n();
                            GameUtils.getInstance().javaScriptJavaBridge(callback + "(\'" + token + "\');");
                        }

                        @Override
                        public void c(com.facebook.j error) {

                        }

                        @Override
                        public void b() {

                        }
                    });
                    o.f().m(activity, Arrays.asList("public_profile"));
                }

               // The listener is registered on every call, whether or not the branch above ran.
               o.f().t(mContext, new x() {
                    @Override
                    public void b(com.facebook.a_2 accessToken) {
                        // Two values are joined with "|"; with callback "cb" and values "A" and
                        // "B" the bridge receives cb('A|B');.
                        String token = accessToken.m() + "|" + accessToken.n();
                        GameUtils.getInstance().javaScriptJavaBridge(callback + "(\'" + token + "\');");
                    }

                    @Override
                    public void c() {

                    }

                    @Override
                    public void a(Exception exception) {

                    }
                });

            }
        });

    }

    public static void logoutFaceBook(){
        o.f().n();
    }
    public static void shareLink(String quote, String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                j shareDialog = new a_2(activity);
                shareDialog.g(callbackMgr, new h() {
                    @Override
                    public void a(Object result) {

                    }

                    @Override
                    public void c(com.facebook.j error) {

                    }

                    @Override
                    public void b() {

                    }
                });

                // Content is built and passed to the dialog only when this check returns true;
                // otherwise nothing more happens.
                if (a_2.r(com.facebook.share.c.f.class)) {
                    com.facebook.share.c.f content = new com.facebook.share.c.f.b_2()
                            .s(quote)
                            .h(Uri.parse(url))
                            .r();

                    shareDialog.i(content);
                }
            }
        });
    }
    public static void createInstagramIntent(String caption,String imagePath) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // decodeFile returns null for a missing or undecodable file, and then nothing is
                // shared.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                if(bitmap != null){
                    j shareDialog = new a_2(activity);
                    shareDialog.g(callbackMgr,new h(){
                        @Override
                        public void a(Object result) {

                        }

                        @Override
                        public void c(com.facebook.j error) {

                        }

                        @Override
                        public void b() {

                        }
                    });

                    if (a_2.r(t.class)) {
                        s photo = new s.b_2()
                                .o(bitmap)
                                .p(caption)
                                .r(true).i();


                        t content = new t.b_2().o(photo).q();

                        shareDialog.i(content);
                    }
                }

            }
        });
    }



    @Override
    public void init(Context context) {
        super.init(context);
        mContext = context;
        activity = (Activity) context;
        // Created once and kept across later init calls.
        if(callbackMgr == null)
            callbackMgr = f.a_2.a();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results go to callbackMgr before the superclass; it is null if init never ran.
        callbackMgr.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
