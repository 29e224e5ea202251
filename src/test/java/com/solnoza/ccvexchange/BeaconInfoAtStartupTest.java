/*
 * Checks that once login is skipped, MainActivity opens BeaconInfoActivity exactly one second
 * after its first resume, and not again after a later pause and resume. The main looper's clock
 * moves only through idleFor, so posts that are delayed run exactly when the looper reaches their
 * time.
 */
package com.solnoza.ccvexchange;

import com.solnoza.ccvexchange.activities.BeaconInfoActivity;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class BeaconInfoAtStartupTest extends AppTestBase {

    @Test
    public void opensOnceOneSecondAfterTheFirstResumeAfterLoginWasSkipped() {
        PreferencesHelper.setLoginSkipped(RuntimeEnvironment.getApplication(), true);

        // Left invisible: making the window visible moves the looper clock on
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        ShadowActivity main = shadowOf(controller.get());
        // At 999 ms the delay is one millisecond short, so nothing has started yet. The next 1 ms
        // reaches 1000 ms and the screen starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(main.getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(BeaconInfoActivity.class.getName(), main.getNextStartedActivity().getComponent().getClassName());

        // Two seconds is twice the delay, so a start posted by this second resume would already
        // have run.
        controller.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(main.getNextStartedActivity());
    }
}
