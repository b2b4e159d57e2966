/*
 * Hosts the Cocos2d-x game screen and forwards its lifecycle, intent, result and saved-state
 * callbacks to the SDKWrapper singleton. onCreate initialises the SDK singletons and GameUtils,
 * keeps the screen on, and requests any of the three listed permissions not yet granted. It then
 * records the screen size, publishes itself in the static appActivity field and adds a hidden
 * floating button. The static showCloseGameBtn, hideCloseGameBtn and myGameSetScreenDir read that
 * field and the static btn, so they work only after onCreate has run, and they post their work to
 * the UI thread. The button can be dragged within the recorded screen bounds, and a tap on it
 * opens a dialog that can send an exit message to the game.
 */
package com.belnovik.game;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belnovik.game.message.FirebaseMgr;
import com.belnovik.game.sdk.AppsflyerSdk;
import com.belnovik.game.sdk.FireBaseSdk;
import com.belnovik.game.sdk.GoogleProduct;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = "[AppActivity]";

    /**
     * Screen size in pixels that bounds button drags; set in onCreate and recomputed by
     * myGameSetScreenDir when the orientation is changed.
     */
    private static int screenW;
    private static int screenH;
    /**
     * Set at the end of onCreate; the static methods below dereference it, so calling them earlier
     * throws NullPointerException.
     */
    public static AppActivity appActivity = null;
    /**
     * Created by addCloseGameBtn and shared with the static show and hide methods.
     */
    public static Button btn = null;

    /**
     * Checked one by one in onCreate, and only the missing ones are requested, in this order.
     */
    private final String[] PERMISSIONS = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE };
    private final int REQUEST_CODE_PERMISSIONS = 2;

    Window window = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SDKWrapper.getInstance().init(this);

        FirebaseMgr.getInstance().init(this);
        FireBaseSdk.getInstance().init(this);

        AppsflyerSdk.getInstance().init(this);
        GoogleProduct.getInstance().init(this);

        GameUtils.getInstance().init(this);

        window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Collects only permissions not yet granted, so when all three are already granted no
        // request is made.
        List<String> requestPermissions = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (!checkPermission(this, permission)) {
                requestPermissions.add(permission);
            }
        }
        if (requestPermissions.size() > 0) {
            requestMorePermissions(this, requestPermissions, REQUEST_CODE_PERMISSIONS);
        }

        // Captured in the orientation in effect at creation; the drag clamp in movingEventListener
        // reads these values.
        DisplayMetrics metrics= getResources().getDisplayMetrics();
        screenW = metrics.widthPixels;
        screenH = metrics.heightPixels;

        appActivity = this;

        addCloseGameBtn();
    }

    /**
     * Returns true only when ContextCompat reports PERMISSION_GRANTED; any other result gives
     * false.
     */
    public static boolean checkPermission(Context context,String permission){
        boolean result = false;
        if(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED){
            result = true;
        }
        return result;
    }

    /**
     * Converts the list to an array before the request; context must be an Activity or the cast
     * fails.
     */
    private void requestMorePermissions(Context context,List permission, int CODE_PERMISSION) {
        String[] permissions = (String[]) permission.toArray(new String[permission.size()]);
        ActivityCompat.requestPermissions((Activity) context, permissions, CODE_PERMISSION);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The wrapper sees the new configuration before the base class does; onStart,
        // onBackPressed and the two instance-state methods keep the same wrapper-first order,
        // while the other callbacks call super first.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        // The view is handed to SDKWrapper before it is returned to the base class.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB565, no alpha, 16-bit depth, 8-bit stencil
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();

    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();

    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        SDKWrapper.getInstance().onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the activity at the root of its task forwards destruction to SDKWrapper; any other
        // instance returns after the base cleanup.
        if (!isTaskRoot()) {
            return;
        }

        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);

    }

    /**
     * Adds a hidden 45 dp square button offset 40 dp from the top-left of mFrameLayout. At density
     * 2.0 it is 90 px square with 80 px margins.
     */
    private void addCloseGameBtn(){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dip2px(this, 45), dip2px(this, 45));
        layoutParams.setMargins(dip2px(this, 40) ,dip2px(this, 40) ,0 ,0);
        btn = new Button(this);
        btn.setLayoutParams(layoutParams);
        btn.setVisibility(View.INVISIBLE);
        btn.setBackgroundResource(R.drawable.btn_back);
        // The touch listener consumes every event, so taps are detected on ACTION_UP rather than
        // through a click listener.
        btn.setOnTouchListener(movingEventListener);
        mFrameLayout.addView(btn);
    }

    public static void showCloseGameBtn(){

        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Brought to the front first so the revealed button is drawn above the GL view and
                // the other children.
                appActivity.mFrameLayout.bringChildToFront(btn);
                Log.d(TAG, "显示关闭按钮");
                btn.setVisibility(View.VISIBLE);
            }
        });
    }

    public static void hideCloseGameBtn(){
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "隐藏关闭按钮");
                btn.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Moves the view with the finger, and treats a press that barely moves as a tap that opens the
     * lobby dialog.
     */
    private View.OnTouchListener movingEventListener = new View.OnTouchListener() {

        /** 记录 Button 按钮的实时坐标 */
        int lastX, lastY;
        // Press position, kept fixed for the whole gesture so ACTION_UP can measure the total
        // travel, while lastX and lastY follow each step.
        int downX, downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Raw screen coordinates are used because the view itself moves, so coordinates
            // relative to the view would shift under the finger.
            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                    lastY = (int) event.getRawY();

                    downX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                    downY = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:

                    // Moves by the change since the previous event, not since the press, and
                    // shifts all four edges by it.
                    int dx = eventX - lastX;
                    int dy = eventY - lastY;
                    int l = v.getLeft() + dx;
                    int b = v.getBottom() + dy;
                    int r = v.getRight() + dx;
                    int t = v.getTop() + dy;
                    // 下面判断移动是否超出屏幕
                    int menuX = l;
                    int menuY = t;
                    // Clamps the edges to 0..screenW and 0..screenH while keeping the size.
                    // Example: with screenW 1080 and width 90, a proposed left of 1000 gives right
                    // 1090, so right becomes 1080 and left 990.
                    if (menuX < 0) {
                        menuX = 0;
                        l = 0;
                        r = menuX + v.getWidth();
                    }
                    if (r > screenW) {
                        menuX = screenW;
                        r = menuX;
                        l = menuX - v.getWidth();
                    }
                    if (menuY < 0) {
                        menuY = 0;
                        t = 0;
                        b = menuY + v.getHeight();
                    }
                    if (b > screenH) {
                        menuY = screenH;
                        b = menuY;
                        t = menuY - v.getHeight();
                    }
                    // Positions the view directly, without changing its layout params.
                    v.layout(l, t, r, b);
                    // Updated after layout so the next move is measured from where this step
                    // ended.
                    lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                    lastY = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_UP:

                    // 移动距离非常小时，当做是点击事件
                    if (Math.abs(event.getRawX() - downX) < 10 && Math.abs(event.getRawY() - downY) < 10) {
                        showDialog("Do you want to return to the Lobby?");
                    }
                    break;
            }
            // Returning true on ACTION_DOWN is what keeps the MOVE and UP events of the gesture
            // coming to this listener.
            return true;
        }
    };

    // dp转px
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 45 dp at density 1.5 is 67.5,
        // which gives 68.
        return (int) (dpValue * scale + 0.5f);
    }

    private void showDialog(String tips) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.back_dialog, null);

        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();

        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(params);

        // back_dialog must contain both buttons and the warnmessage view, or the calls below throw
        // NullPointerException.
        Button leftButton = view.findViewById(R.id.splash_dialog_left);
        Button rightButton = view.findViewById(R.id.splash_dialog_right);

        TextView message = view.findViewById(R.id.warnmessage);
        message.setText(tips);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The left button dismisses the dialog and sends key sxExit with value 1 through
                // GameUtils.emitMsg; the right button only dismisses it.
                GameUtils.emitMsg("sxExit", "1");
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static void myGameSetScreenDir(int dirType) {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Only dirType 1 gives sensor portrait; any other value, including 0, selects
                // sensor landscape.
                appActivity.setRequestedOrientation(dirType == 1 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT: ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

                DisplayMetrics metrics= appActivity.getResources().getDisplayMetrics();
                // The rotation may not have happened yet, so the longer side is taken as the
                // height in portrait and as the width in landscape.
                int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
                int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
                // Example: metrics of 1080 by 2340 give a width of 1080 and a height of 2340 for
                // dirType 1, and 2340 by 1080 otherwise.
                screenW = dirType == 1 ? shortSide : longSide;
                screenH = dirType == 1 ? longSide : shortSide;
            }
        });
    }
}
