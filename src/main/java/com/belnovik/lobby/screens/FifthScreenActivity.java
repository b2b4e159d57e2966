/*
 * Activity that only calls the base onCreate and shows layout
 * asdcom_xxyyz_supper_aoxwcb1_activity_pwuepe4. It keeps no state.
 */
package com.belnovik.lobby.screens;

import android.app.Activity;
import android.os.Bundle;

import com.belnovik.game.R;

public class FifthScreenActivity extends Activity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asdcom_xxyyz_supper_aoxwcb1_activity_pwuepe4);
    }
}
