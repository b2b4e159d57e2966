package com.belnovik.game;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Hands scripts and events to the game's JS side and posts data to the game's server.
 */
public class GameUtils {
    private static final String TAG = "GameUtils";
    private static GameUtils instance;
    private Cocos2dxActivity mActivity;

    public static GameUtils getInstance() {
        if (instance == null) {
            synchronized (GameUtils.class) {
                if (instance == null) {
                    instance = new GameUtils();
                }
            }
        }
        return instance;
    }

    public void init(Cocos2dxActivity activity) {
        mActivity = activity;
    }

    /** Runs the script in the game's JS engine, on the engine's thread. */
    public void javaScriptJavaBridge(final String js) {
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    /** Emits the event with msg on the game's side: cc.game.emit("event", "msg"); */
    public static void emitMsg(String event, String msg) {
        getInstance().javaScriptJavaBridge("cc.game.emit(" + JSONObject.quote(event) + ", " + JSONObject.quote(msg) + ");");
    }

    /** POSTs the JSON to url on a thread of its own. */
    public void httpSendPost(final String url, final String json) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    }
                    Log.d(TAG, "httpSendPost " + url + " : " + connection.getResponseCode());
                    connection.disconnect();
                } catch (Exception e) {
                    Log.e(TAG, "httpSendPost " + url + " failed", e);
                }
            }
        }).start();
    }
}
