package org.cocos2dx.lib;

import android.app.Activity;

/** Stand-in for the Cocos2d-x engine's helper: the activity the engine runs in. */
public class Cocos2dxHelper {
    static Activity sActivity = null;

    public static Activity getActivity() {
        return sActivity;
    }
}
