/*
 * From home, opens the location screen through a tile. It checks that the public-transport and
 * parking buttons load HTML assets that exist, and that the directions button starts an
 * ACTION_VIEW geo intent. openPage turns the loaded URL back into an asset path and opens it, so a
 * missing file throws and fails the test.
 */
package com.solnoza.ccvexchange;

import android.content.Intent;
import android.webkit.WebView;

import com.solnoza.ccvexchange.activities.LocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationTest extends AppTestBase {

    @Test
    public void transportAndParkingOpenTheirPagesAndDirectionsGoToAMapsApp() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Activities started during setup are cleared, so the next one read is the one the tile
        // started.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.ccv_home_tile_center_left).performClick();
        Intent locationIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), locationIntent.getComponent().getClassName());
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, locationIntent).setup().get();

        assertEquals("data/html/en/directions/public_transport.html", openPage(location, R.id.button_public_traffic));
        // Back is pressed after each page before the next button is used.
        location.onBackPressed();
        assertEquals("data/html/en/directions/parking.html", openPage(location, R.id.button_parking));
        location.onBackPressed();

        location.findViewById(R.id.button_directions).performClick();
        Intent directions = shadowOf(location).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // Only the start of the URI is checked, so anything after the coordinates may vary.
        assertTrue(directions.getDataString().startsWith("geo:0,0?q=51.587333,4.781830"));
    }

    /**
     * Taps the button and returns the asset the page's web view loaded, after checking it exists.
     */
    private static String openPage(LocationActivity location, int button) throws Exception {
        location.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        WebView webView = (WebView) location.findViewById(R.id.webview);
        String url = shadowOf(webView).getLastLoadedUrl();
        String asset = url.substring("file:///android_asset/".length());
        // AssetManager.open throws IOException when the asset does not exist. Closing releases the
        // stream at once.
        location.getAssets().open(asset).close();
        return asset;
    }
}
