/*
 * Checks that skipping login is remembered. A first MainActivity starts LoginActivity, and the
 * skip button finishes it with RESULT_OK. That result is handed back by hand, and the home then
 * offers "Log in". A second, new MainActivity must then start no LoginActivity.
 */
package com.solnoza.ccvexchange;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.solnoza.ccvexchange.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SkipLoginTest extends AppTestBase {

    @Test
    public void skipGoesBackHomeAndLoginIsNotAskedOnTheNextStart() {
        // The controller is kept so the first activity can be torn down before the second start.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        Intent loginIntent = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();

        login.findViewById(R.id.button_skip).performClick();
        shadowOf(getMainLooper()).idle();

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Robolectric does not deliver activity results by itself, so the login's result is passed
        // to MainActivity as if the login had returned.
        shadowOf(main).receiveResult(loginIntent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        shadowOf(getMainLooper()).idle();
        TextView lastTile = main.findViewById(R.id.ccv_home_tile_bottom_right).findViewById(R.id.textview_title);
        assertTrue(lastTile.isShown());
        assertEquals("Log in", lastTile.getText().toString());
        // Closing the first activity means the second start only depends on what was stored.
        first.pause().stop().destroy();

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This drains every intent started at setup, not just the first one.
        for (Intent started; (started = shadowOf(next).getNextStartedActivity()) != null; ) {
            assertNotEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
