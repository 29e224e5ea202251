/*
 * Feeds made-up Estimote ranging results into the app's beacon manager and checks which
 * NearbyProduct analytics hits follow. The setup skips the login and the beacon info, opens the
 * home screen and drains the main looper, so the app is in front before any ranging. Each call to
 * range() is one ranging round in which the chosen product beacon is the nearest.
 * nearbyProductHits() reduces the recorded analytics hits to their el= labels, so the tests can
 * compare hits in order. By these tests, a product is tracked once it is nearest and close in two
 * rounds in a row, and again only after another product has been tracked. No hit follows while the
 * app is in the background.
 */
package com.solnoza.ccvexchange;

import com.estimote.sdk.Beacon;
import com.estimote.sdk.Region;
import com.solnoza.ccvexchange.beacons.CCVBeaconManager;
import com.solnoza.ccvexchange.beacons.CCVEstimoteBeaconManager;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class NearbyProductTest extends AppTestBase {

    // Ranging region and product beacons of src/main/assets/beacons-config.json (max distance 1.5 m)
    private static final UUID UUID_CCV = UUID.fromString("47d87336-7829-4ae6-97e3-02fc52df8faf");
    /**
     * The region's major 10 matches the major of every beacon that range() builds.
     */
    private static final Region RANGING = new Region("ranging_products", UUID_CCV, 10, null);
    private static final int SMART_TERMINAL = 1;
    private static final int MOBILE_PAYMENTS = 2;
    /** measured power -59 dBm at 1 m: RSSI -59 is 1 m away, -69 about 3 m */
    private static final int NEAR = -59;
    /**
     * At about 3 m, FAR lies past the 1.5 m limit, so rounds with FAR never count towards a hit.
     */
    private static final int FAR = -69;

    /**
     * Kept so that a test can send the home screen to the background.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void appInFront() {
        PreferencesHelper.setLoginSkipped(RuntimeEnvironment.getApplication(), true);
        PreferencesHelper.setBeaconInfoShowedAtStartup(RuntimeEnvironment.getApplication(), true);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the work the startup posted to the main looper before the first ranging round.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void productNearestTwiceInARowIsTrackedOnce() {
        range(SMART_TERMINAL, NEAR);
        // A single round is not enough for a hit.
        assertEquals(List.of(), nearbyProductHits());
        range(SMART_TERMINAL, NEAR);
        range(SMART_TERMINAL, NEAR);
        // The third round in a row for the same product adds no second hit.
        assertEquals(List.of("el=smart_terminal"), nearbyProductHits());
    }

    @Test
    public void trackedOnlyWhenCloseRepeatedAndInFrontAgainAfterAnotherProduct() {
        range(MOBILE_PAYMENTS, FAR);
        range(MOBILE_PAYMENTS, FAR);
        range(SMART_TERMINAL, NEAR);
        range(MOBILE_PAYMENTS, NEAR);
        range(SMART_TERMINAL, NEAR);
        // The two far rounds count for nothing, and each near product here is followed by the
        // other, so none is tracked.
        assertEquals(List.of(), nearbyProductHits());

        // Together with the round before, this is the second near round in a row for the smart
        // terminal, which gives the first hit.
        range(SMART_TERMINAL, NEAR);
        range(MOBILE_PAYMENTS, NEAR);
        range(MOBILE_PAYMENTS, NEAR);
        range(SMART_TERMINAL, NEAR);
        range(SMART_TERMINAL, NEAR);
        // Each product is tracked again once the other one has been tracked in between.
        assertEquals(List.of("el=smart_terminal", "el=mobile_payments", "el=smart_terminal"), nearbyProductHits());

        // Sends the home screen to the background. Two near rounds that would give a hit in front
        // add nothing, so the count stays at 3.
        main.pause().stop();
        range(MOBILE_PAYMENTS, NEAR);
        range(MOBILE_PAYMENTS, NEAR);
        assertEquals(3, nearbyProductHits().size());
    }

    /**
     * One ranging result whose nearest beacon is the product beacon with the given minor.
     */
    private static void range(int minor, int rssi) {
        // Reads the private beaconManager field of the CCVBeaconManager singleton. If that field
        // is renamed, this lookup fails.
        CCVEstimoteBeaconManager device = ReflectionHelpers.getField(CCVBeaconManager.getInstance(), "beaconManager");
        List<Beacon> beacons = new ArrayList<>();
        beacons.add(new Beacon(UUID_CCV, 10, minor, -59, rssi));
        // A weaker second beacon at -80, with minor 4, keeps each round a list of more than one
        // beacon. The product beacon stays the nearest.
        beacons.add(new Beacon(UUID_CCV, 10, 4, -59, -80));
        device.onBeaconsDiscovered(RANGING, beacons);
    }

    private static List<String> nearbyProductHits() {
        List<String> hits = new ArrayList<>();
        for (String hit : gaHits()) {
            if (hit.contains("ec=NearbyProduct")) {
                // The leading greedy .* makes this keep the last el= label in the hit and drop the
                // rest. For example, "... ec=NearbyProduct el=smart_terminal ..." becomes
                // "el=smart_terminal". A hit without any el= would be kept whole.
                hits.add(hit.replaceAll(".*(el=\\w+).*", "$1"));
            }
        }
        return hits;
    }
}
