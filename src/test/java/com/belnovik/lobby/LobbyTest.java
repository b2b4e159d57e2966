/*
 * Opens each of the fifteen lobby activities under Robolectric and checks that each shows a
 * FrameLayout as its content's root.
 */
package com.belnovik.lobby;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belnovik.lobby.pages.*;
import com.belnovik.lobby.panels.*;
import com.belnovik.lobby.screens.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
    @Test
    public void eachLobbyScreenOpensWithItsLayout() {
        List<Class<? extends Activity>> screens = Arrays.asList(
                FirstPageActivity.class, SecondPageActivity.class, ThirdPageActivity.class, FourthPageActivity.class, FifthPageActivity.class,
                FirstPanelActivity.class, SecondPanelActivity.class, ThirdPanelActivity.class, FourthPanelActivity.class, FifthPanelActivity.class,
                FirstScreenActivity.class, SecondScreenActivity.class, ThirdScreenActivity.class, FourthScreenActivity.class, FifthScreenActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // setup takes each activity through create, start and resume, so its layout is
            // inflated.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The class's simple name labels the failure.
            assertTrue(screen.getSimpleName(), content.getChildAt(0) instanceof FrameLayout);
        }
    }
}
