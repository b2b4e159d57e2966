/*
 * Activity that only calls the base onCreate and shows layout
 * asdcom_xxyyz_supper_aayfyn13_activity_atlgsc2. It keeps no state.
 */
package com.belnovik.lobby.panels;

import android.app.Activity;
import android.os.Bundle;

import com.belnovik.game.R;

public class ThirdPanelActivity extends Activity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asdcom_xxyyz_supper_aayfyn13_activity_atlgsc2);
    }
}
