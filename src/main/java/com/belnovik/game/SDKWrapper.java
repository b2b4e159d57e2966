/*
 * Fans each activity call out to a fixed set of SDK bridges held by one lazily built, process-wide
 * instance. getInstance creates it under a class lock that is checked twice. The constructor fills
 * the list with a FaceBookSdk and then a GoogleSdk. Every forwarding method walks that list in
 * that order. init hands every bridge the context, which SDKClass.init keeps.
 */
package com.belnovik.game;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.belnovik.game.sdk.FaceBookSdk;
import com.belnovik.game.sdk.GoogleSdk;
import com.belnovik.game.service.SDKClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the SDK bridges the app uses and hands each AppActivity call on to every one of them.
 */
public class SDKWrapper {
    private static SDKWrapper instance;
    /**
     * The list is fixed after construction, and its order (Facebook before Google) is the order in
     * which every hook reaches the bridges.
     */
    private final List<SDKClass> sdkClasses = new ArrayList<SDKClass>();

    private SDKWrapper() {
        sdkClasses.add(new FaceBookSdk());
        sdkClasses.add(new GoogleSdk());
    }

    /**
     * The null check outside the lock skips locking once the instance exists. The check inside
     * stops two threads that both saw null from building two wrappers.
     */
    public static SDKWrapper getInstance() {
        if (instance == null) {
            synchronized (SDKWrapper.class) {
                if (instance == null) {
                    instance = new SDKWrapper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        for (SDKClass sdk : sdkClasses) {
            sdk.init(context);
        }
    }

    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        for (SDKClass sdk : sdkClasses) {
            sdk.setGLSurfaceView(view);
        }
    }

    public void onResume() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onResume();
        }
    }

    public void onPause() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onPause();
        }
    }

    public void onDestroy() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onDestroy();
        }
    }

    /**
     * Every bridge sees every result, whatever the request code, so each bridge has to ignore
     * codes that are not its own.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onNewIntent(intent);
        }
    }

    public void onRestart() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onRestart();
        }
    }

    public void onStop() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onStop();
        }
    }

    public void onBackPressed() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onBackPressed();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onConfigurationChanged(newConfig);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (SDKClass sdk : sdkClasses) {
            sdk.onSaveInstanceState(outState);
        }
    }

    public void onStart() {
        for (SDKClass sdk : sdkClasses) {
            sdk.onStart();
        }
    }
}
