/*
 * Checks a first start with no stored user: home sends device authentication with the build's
 * serial number, shows six tiles titled in a fixed order, and starts LoginActivity.
 */
package com.solnoza.ccvexchange;

import android.content.Intent;
import android.widget.TextView;

import com.solnoza.ccvexchange.activities.LoginActivity;
import com.solnoza.ccvexchange.jpurse.stub.JPurseStubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends AppTestBase {

    @Test
    public void freshInstallShowsSixTilesAuthenticatesAndOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Authentication runs off the main thread, so the looper is idled until JPurseStubServer
        // logs the call.
        idleUntil(() -> JPurseStubServer.getCalls().contains("authentication/authenticateDevice"));

        assertEquals(BuildConfig.JPURSE_MERCHANT_DEVICE_SERIALNUMBER, JPurseStubServer.getLastDeviceSerial());
        List<String> titles = new ArrayList<>();
        // Ids run row by row, left then right, matching the order of the titles expected below.
        for (int id : new int[]{R.id.ccv_home_tile_top_left, R.id.ccv_home_tile_top_right, R.id.ccv_home_tile_center_left,
                R.id.ccv_home_tile_center_right, R.id.ccv_home_tile_bottom_left, R.id.ccv_home_tile_bottom_right}) {
            titles.add(((TextView) main.findViewById(id).findViewById(R.id.textview_title)).getText().toString());
        }
        assertEquals(List.of("Showcases", "Programme", "Location", "Networking", "Beacons", "Log in"), titles);
        // With no user stored, home starts the login screen by itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
