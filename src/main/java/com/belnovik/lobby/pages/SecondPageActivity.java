/*
 * Activity that only calls the base onCreate and shows layout
 * asdcom_xxyyz_supper_adgmim12_activity_gztxub1. It keeps no state.
 */
package com.belnovik.lobby.pages;

import android.app.Activity;
import android.os.Bundle;

import com.belnovik.game.R;

public class SecondPageActivity extends Activity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asdcom_xxyyz_supper_adgmim12_activity_gztxub1);
    }
}
