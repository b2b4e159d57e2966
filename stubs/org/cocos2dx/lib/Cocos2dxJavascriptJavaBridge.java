package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the Cocos2d-x engine's JS bridge: no JS engine runs; the script is logged. */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
