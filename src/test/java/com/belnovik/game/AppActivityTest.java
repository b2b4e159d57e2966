/*
 * Drives the game activity under Robolectric through Game.start and checks the view tree, the
 * permission request and the close button. The button is reached through the static
 * AppActivity.btn, and touches are dispatched to it directly. A tap opens a dialog whose left
 * button tells the game to exit through a script, which the test reads back with Game.scripts.
 */
package com.belnovik.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final String[] PERMISSIONS = { Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE };

    /**
     * Builds an event with down and event times of 0 and no meta state, and hands it straight to
     * the button, bypassing the frame's touch routing.
     */
    private static void touch(int action, int x, int y) {
        AppActivity.btn.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * How far the up lies from the down decides between tap and drag. A 9-pixel move on each axis
     * still opens the dialog, while a 10-pixel move along x opens none.
     */
    private static void press(int fromX, int fromY, int toX, int toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    @Test
    public void startShowsTheEngineFrameWithTheHiddenCloseButtonAndAsksForEachPermission() {
        AppActivity activity = Game.start();

        // The content view's first child is the frame. The engine's surface is the frame's first
        // child and the close button its second, drawn above it.
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(AppActivity.btn, frame.getChildAt(1));
        assertEquals(View.INVISIBLE, AppActivity.btn.getVisibility());
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void startAsksForNoPermissionWhenAllAreGranted() {
        // The permissions are granted before start, so the activity finds all three held and
        // requests none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);

        assertNull(shadowOf(Game.start()).getLastRequestedPermission());
    }

    @Test
    public void closeButtonShowsInFrontOfTheFrameAndHides() {
        AppActivity activity = Game.start();
        ViewGroup frame = (ViewGroup) AppActivity.btn.getParent();
        // A later sibling would cover the button, so showing the button must move it back to the
        // frame's last child.
        frame.addView(new View(activity));

        AppActivity.showCloseGameBtn();
        assertEquals(View.VISIBLE, AppActivity.btn.getVisibility());
        assertSame(AppActivity.btn, frame.getChildAt(frame.getChildCount() - 1));

        AppActivity.hideCloseGameBtn();
        assertEquals(View.INVISIBLE, AppActivity.btn.getVisibility());
    }

    @Test
    public void dragMovesTheCloseButtonAndKeepsItOnTheScreen() {
        AppActivity activity = Game.start();
        Button btn = AppActivity.btn;
        int left = btn.getLeft();
        int top = btn.getTop();

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 130, 120);
        // The button follows the pointer's offset from the down: moving from (100,100) to
        // (130,120) shifts it by 30 and 20.
        assertEquals(left + 30, btn.getLeft());
        assertEquals(top + 20, btn.getTop());

        // A far move is clamped, so the button's right and bottom edges land on the screen's width
        // and height.
        touch(MotionEvent.ACTION_MOVE, 10000, 10000);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, btn.getRight());
        assertEquals(metrics.heightPixels, btn.getBottom());
        assertEquals(metrics.widthPixels - btn.getWidth(), btn.getLeft());
    }

    @Test
    public void tapAsksToReturnToTheLobbyAndYesTellsTheGame() {
        Game.start();

        press(100, 100, 109, 109);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to return to the Lobby?",
                ((TextView) dialog.findViewById(R.id.warnmessage)).getText().toString());

        dialog.findViewById(R.id.splash_dialog_left).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("cc.game.emit(\"sxExit\", \"1\");"), Game.scripts());
    }

    @Test
    public void noOnlyClosesTheDialogAndAMovedPressOpensNone() {
        Game.start();

        press(100, 100, 100, 100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.splash_dialog_right).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Game.scripts().isEmpty());

        press(100, 100, 110, 100);
        // The count is still 1, because the only dialog shown is the one from the first press.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void screenDirectionSetsTheOrientationAndSwapsTheDragBounds() {
        AppActivity activity = Game.start();

        AppActivity.myGameSetScreenDir(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
        AppActivity.myGameSetScreenDir(0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        // After the switch to landscape the drag bounds swap: the right edge clamps to
        // heightPixels and the bottom edge to widthPixels.
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_MOVE, 10000, 10000);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        assertEquals(metrics.heightPixels, AppActivity.btn.getRight());
        assertEquals(metrics.widthPixels, AppActivity.btn.getBottom());
    }
}
