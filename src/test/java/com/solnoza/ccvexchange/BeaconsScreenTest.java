/*
 * Checks the beacon info screen: its discovery switch, the status line, the location permission
 * flow it starts, and the regions being monitored. Before each test the package manager reports
 * Bluetooth LE, the adapter is on, login is skipped and the startup info is marked shown, so home
 * opens directly. The screen is reached through a home tile. When discovery needs the permission,
 * the screen starts CCVRequestPermissionActivity. The tests build that activity from the recorded
 * intent, deliver an answer, and destroy it. Bluetooth changes reach the screen as state
 * broadcasts, and the monitored regions are read from private fields of the singleton's listener.
 */
package com.solnoza.ccvexchange;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.estimote.sdk.Region;
import com.solnoza.ccvexchange.activities.BeaconInfoActivity;
import com.solnoza.ccvexchange.beacons.CCVBeaconManager;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import eu.zenvetec.permissions.CCVPermission;
import eu.zenvetec.permissions.CCVRequestPermissionActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BeaconsScreenTest extends AppTestBase {

    @Before
    public void deviceWithBluetoothLeSwitchedOn() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PreferencesHelper.setLoginSkipped(RuntimeEnvironment.getApplication(), true);
        PreferencesHelper.setBeaconInfoShowedAtStartup(RuntimeEnvironment.getApplication(), true);
    }

    @Test
    public void switchTurnsDiscoveryOnAndOffAndStatusFollowsBluetooth() {
        // With the switch stored as off, the first click turns discovery on.
        PreferencesHelper.setBeaconFunctionalityEnabled(RuntimeEnvironment.getApplication(), false);
        Activity screen = openBeaconsScreen();
        assertEquals("Beacon discovery is turned off.", status(screen));

        // The click starts the permission request. answerLocationPermission idles and then picks
        // it up.
        screen.findViewById(R.id.switch_discover_beacons).performClick();
        answerLocationPermission(screen, true);
        assertEquals("Beacons can be discovered.", status(screen));
        // Six regions are monitored once discovery runs. Turning discovery off empties the list
        // again.
        assertEquals(6, monitoredRegions().size());

        // Only the broadcast changes; the adapter shadow stays on. The status follows the
        // broadcast's state extra.
        sendBluetoothState(BluetoothAdapter.STATE_OFF);
        assertEquals("Turn on Bluetooth to discover beacons.", status(screen));
        sendBluetoothState(BluetoothAdapter.STATE_ON);
        assertEquals("Beacons can be discovered.", status(screen));

        // Turning discovery off needs no permission, so idling is enough.
        screen.findViewById(R.id.switch_discover_beacons).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Beacon discovery is turned off.", status(screen));
        assertTrue(monitoredRegions().isEmpty());
        // The off state is also stored in preferences.
        assertFalse(PreferencesHelper.getBeaconFunctionalityEnabled(screen));
    }

    @Test
    public void deniedLocationPermissionIsShown() {
        // No click happens here. Opening the screen already starts the permission request that
        // answerLocationPermission then finds.
        Activity screen = openBeaconsScreen();
        answerLocationPermission(screen, false);
        assertEquals("Allow access to your location to discover beacons.", status(screen));
    }

    @Test
    public void deviceWithoutBluetoothLeIsShown() {
        // The feature is removed before the screen opens, so the screen reads it as missing when
        // it is created.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        Activity screen = openBeaconsScreen();
        assertEquals("This device does not support Bluetooth Low Energy, so beacons cannot be discovered.", status(screen));
    }

    @Test
    public void permissionAnsweredAfterTheDialogScreenIsRecreatedTurnsDiscoveryOn() {
        PreferencesHelper.setBeaconFunctionalityEnabled(RuntimeEnvironment.getApplication(), false);
        Activity screen = openBeaconsScreen();
        screen.findViewById(R.id.switch_discover_beacons).performClick();
        shadowOf(getMainLooper()).idle();
        ActivityController<CCVRequestPermissionActivity> dialog = Robolectric.buildActivity(
                CCVRequestPermissionActivity.class, shadowOf(screen).getNextStartedActivity()).setup();

        // The device turns while the system asks; the new screen gets the answer
        dialog.recreate();
        // After recreate, dialog.get() returns the new instance. The answer delivered to it must
        // still reach the beacon screen that asked.
        shadowOf(getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The request code comes from CCVPermission, not from the recreated instance's last
        // request.
        dialog.get().onRequestPermissionsResult(CCVPermission.ACCESS_COARSE_LOCATION.getRequestCode(),
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        dialog.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();

        assertEquals("Beacons can be discovered.", status(screen));
        assertEquals(6, monitoredRegions().size());
    }

    @Test
    public void switchTurnedOffWhileThePermissionIsAskedKeepsDiscoveryOff() {
        PreferencesHelper.setBeaconFunctionalityEnabled(RuntimeEnvironment.getApplication(), false);
        // With a rationale due, the request first shows a snackbar, whose action is clicked below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        Activity screen = openBeaconsScreen();

        // On, and off again while the reason for the permission is shown; then the user goes on
        screen.findViewById(R.id.switch_discover_beacons).performClick();
        shadowOf(getMainLooper()).idle();
        screen.findViewById(R.id.switch_discover_beacons).performClick();
        // The user goes on through the snackbar only after the switch is already off again.
        screen.getWindow().getDecorView().findViewById(R.id.snackbar_action).performClick();
        answerLocationPermission(screen, true);

        // The permission is granted, yet nothing is monitored, because the switch was off by the
        // time the answer came.
        assertTrue(monitoredRegions().isEmpty());
        assertEquals("Beacon discovery is turned off.", status(screen));
    }

    private static Activity openBeaconsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom-left home tile starts BeaconInfoActivity.
        main.findViewById(R.id.ccv_home_tile_bottom_left).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BeaconInfoActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(BeaconInfoActivity.class, intent).setup().get();
        // Idling lets work posted during setup run, such as the status text and any permission
        // start.
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    /**
     * The permission screen the app opened asks for the location; the user answers.
     */
    private static void answerLocationPermission(Activity screen, boolean grant) {
        // The screen posts the start of the permission activity, so the looper is idled before
        // that intent is read.
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(CCVRequestPermissionActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CCVRequestPermissionActivity> dialog = Robolectric.buildActivity(CCVRequestPermissionActivity.class, intent).setup();
        // The request must ask for coarse location and nothing else.
        String[] asked = shadowOf(dialog.get()).getLastRequestedPermission().requestedPermissions;
        assertEquals(List.of(Manifest.permission.ACCESS_COARSE_LOCATION), List.of(asked));
        if (grant) {
            // The grant goes into the application shadow before the result is delivered, so later
            // permission checks by the app see it as well as the result array.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        dialog.get().onRequestPermissionsResult(shadowOf(dialog.get()).getLastRequestedPermission().requestCode, asked,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Tearing down and idling lets the result callbacks posted to the main looper reach the
        // screen before its status is read.
        dialog.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
    }

    private static void sendBluetoothState(int state) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        // Idling runs the receivers registered for the broadcast.
        shadowOf(getMainLooper()).idle();
    }

    private static String status(Activity screen) {
        return ((TextView) screen.findViewById(R.id.textview_beacon_functionality_state)).getText().toString();
    }

    private static List<Region> monitoredRegions() {
        // Reads two private fields by their names, so renaming either one breaks these tests.
        Object device = ReflectionHelpers.getField(CCVBeaconManager.getInstance(), "beaconManager");
        return ReflectionHelpers.getField(device, "monitoringRegions");
    }
}
