/*
 * Checks that afData passes the conversion map to the game as one cc.game.emit call whose
 * arguments parse back to the event name and the map as JSON text.
 */
package com.belnovik.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnovik.game.Game;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppsflyerSdkTest {
    @Test
    public void afDataHandsTheGameTheConversionDataAsOneValidCall() throws Exception {
        Game.start();
        AppsflyerSdk sdk = AppsflyerSdk.getInstance();
        sdk.conversionData.clear();
        sdk.conversionData.put("af_status", "Non-organic");
        // The apostrophe and the quotes would break a script built without escaping.
        sdk.conversionData.put("campaign", "it's \"spring\"");

        sdk.afData();

        List<String> scripts = Game.scripts();
        assertEquals(1, scripts.size());
        String script = scripts.get(0);
        assertTrue(script, script.startsWith("cc.game.emit(") && script.endsWith(");"));
        // Wrapping the call's argument text in brackets makes it a JSON array, so two cleanly
        // parsed strings show the quoting held.
        JSONArray args = new JSONArray("[" + script.substring("cc.game.emit(".length(), script.length() - 2) + "]");
        assertEquals(2, args.length());
        assertEquals("af_init_success", args.getString(0));
        JSONObject data = new JSONObject(args.getString(1));
        assertEquals(2, data.length());
        assertEquals("Non-organic", data.getString("af_status"));
        assertEquals("it's \"spring\"", data.getString("campaign"));
        // getConversionData is expected to give this fixed organic record, not the map set above.
        assertEquals("{\"af_status\":\"Organic\"}", sdk.getConversionData());
    }
}
