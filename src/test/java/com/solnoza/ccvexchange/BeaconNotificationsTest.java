/*
 * Feeds region enter and exit events straight into the beacon listener the app set up. It then
 * checks the notifications posted, the fired-notification IDs kept in preferences, the analytics
 * hits, and the page a tap opens. Before each test, MainActivity starts with login skipped and the
 * startup info screen marked as shown, and the main looper is idled. The listener is reached
 * through a private field of the CCVBeaconManager singleton. Notifications are read from the
 * NotificationManager shadow, and a tap sends a notification's content intent and picks up the
 * MainActivity intent it started. The lunch test chooses the local time by swapping the JVM's
 * default time zone.
 */
package com.solnoza.ccvexchange;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.estimote.sdk.Region;
import com.solnoza.ccvexchange.beacons.CCVBeaconManager;
import com.solnoza.ccvexchange.beacons.CCVEstimoteBeaconManager;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BeaconNotificationsTest extends AppTestBase {

    // Regions of src/main/assets/beacons-config.json
    private static final UUID UUID_CCV = UUID.fromString("47d87336-7829-4ae6-97e3-02fc52df8faf");
    /**
     * All three regions share the UUID and major 30, and differ in minor 1, 2 and 3. Their
     * identifiers show up as el= labels in the region hits.
     */
    private static final Region ENTRANCE = new Region("notification_region_entrance", UUID_CCV, 30, 1);
    private static final Region PARKING = new Region("notification_region_parking", UUID_CCV, 30, 2);
    private static final Region LUNCH = new Region("notification_region_lunch", UUID_CCV, 30, 3);

    private ActivityController<MainActivity> main;

    @Before
    public void appRunsWithBeaconsOn() {
        Context app = RuntimeEnvironment.getApplication();
        PreferencesHelper.setLoginSkipped(app, true);
        PreferencesHelper.setBeaconInfoShowedAtStartup(app, true);
        // Idling after setup lets the beacon setup posted to the main looper run before any region
        // event arrives.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void enterAndExitPostTheirNotificationsOnceAndTapOpensPublicTransport() throws Exception {
        // The enter callback receives an empty beacon list; the region alone is what these tests
        // depend on.
        device().onEnteredRegion(ENTRANCE, Collections.emptyList());
        device().onExitedRegion(ENTRANCE);

        // Notification IDs are fixed per notification, not given by posting order. Welcome is 1
        // and public transport is 2 here; in the next test parking is 3 even though it is posted
        // first.
        assertEquals("Welcome", title(notifications().getNotification(1)));
        Notification publicTransport = notifications().getNotification(2);
        assertEquals("Public transport", title(publicTransport));
        // The fired IDs are stored in firing order: the entrance notification, then the exit one.
        assertEquals(List.of("notification_welcome_2017", "notification_directions_public_transport_2017"),
                PreferencesHelper.getAlreadyFiredNotificationIds(RuntimeEnvironment.getApplication()));
        assertEquals(List.of("ea=EnterRegion, el=notification_region_entrance", "ea=ExitRegion, el=notification_region_entrance"), regionHits());

        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The shade was cleared just before, so an empty list here means the repeated enter and
        // exit posted nothing. The fired IDs kept in preferences remain.
        device().onEnteredRegion(ENTRANCE, Collections.emptyList());
        device().onExitedRegion(ENTRANCE);
        assertTrue(notifications().getAllNotifications().isEmpty());

        // Delivers the tap's intent to the running activity, as onNewIntent.
        main.newIntent(tap(publicTransport));
        String url = pageUrl(main.get());
        assertTrue(url, url.endsWith("/directions/public_transport.html"));
    }

    @Test
    public void eachNotificationOpensItsOwnPage() throws Exception {
        device().onEnteredRegion(PARKING, Collections.emptyList());
        device().onEnteredRegion(ENTRANCE, Collections.emptyList());
        device().onExitedRegion(ENTRANCE);

        // The parking notification is older than the others: its tap still opens its own page.
        Intent tapped = tap(notifications().getNotification(3));
        // Unlike the first test, the tapped intent starts a fresh MainActivity, so the page has to
        // be chosen from the launch intent.
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        String url = pageUrl(opened);
        assertTrue(url, url.endsWith("/directions/parking.html"));
        List<String> hits = gaHits();
        // The last hit must be the screen view for the parking page, recorded once that page
        // opens.
        assertTrue(hits.get(hits.size() - 1).startsWith("Hit: screen=Location:parking {t=screenview"));
    }

    @Test
    public void lunchNotificationOnlyWithinItsTimeWindow() {
        // The default time zone is JVM-wide, so it is restored in finally or it would leak into
        // later tests.
        TimeZone saved = TimeZone.getDefault();
        try {
            // At 15:00 local time the lunch notification is not posted. The fired list stays null
            // rather than empty, because nothing was ever stored.
            TimeZone.setDefault(zoneWhereItIsNow(15, 0));
            device().onEnteredRegion(LUNCH, Collections.emptyList());
            device().onExitedRegion(LUNCH);
            assertTrue(notifications().getAllNotifications().isEmpty());
            assertNull(PreferencesHelper.getAlreadyFiredNotificationIds(RuntimeEnvironment.getApplication()));

            // At 12:30 an enter event alone posts the lunch notification, under ID 4.
            TimeZone.setDefault(zoneWhereItIsNow(12, 30));
            device().onEnteredRegion(LUNCH, Collections.emptyList());
            assertEquals("Lunch", title(notifications().getNotification(4)));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    /**
     * The Estimote listener the app set up; beacon events reach the app through it.
     */
    private static CCVEstimoteBeaconManager device() {
        // Reads the private field by its name, so renaming the field breaks these tests.
        return ReflectionHelpers.getField(CCVBeaconManager.getInstance(), "beaconManager");
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static String title(Notification notification) {
        // String.valueOf turns a missing title into "null", so the assertEquals fails with a
        // message instead of throwing.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /**
     * Taps the notification and returns the activity intent it starts.
     */
    private static Intent tap(Notification notification) throws Exception {
        // Sending the PendingIntent makes Robolectric record the started activity on the
        // application's shadow.
        notification.contentIntent.send();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static String pageUrl(MainActivity activity) {
        // Idles first so that page loads posted by onCreate or onNewIntent have run before the URL
        // is read.
        shadowOf(getMainLooper()).idle();
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    private static List<String> regionHits() {
        List<String> hits = new ArrayList<>();
        for (String hit : gaHits()) {
            if (hit.contains("ec=BeaconRegion")) {
                // Keeps only the action and label. For example, "...ec=BeaconRegion,
                // ea=EnterRegion, el=notification_region_entrance, ..." becomes "ea=EnterRegion,
                // el=notification_region_entrance". \w+ stops at the first comma.
                hits.add(hit.replaceAll(".*(ea=\\w+).*(el=\\w+).*", "$1, $2"));
            }
        }
        return hits;
    }

    /**
     * A time zone in which the clock now reads the given local time.
     */
    private static TimeZone zoneWhereItIsNow(int hour, int minute) {
        // The offset is the target time of day minus the current UTC time of day, taken modulo one
        // day and then shifted into [-12 h, +12 h). System.currentTimeMillis % day is the UTC time
        // of day because the epoch starts at UTC midnight. Example: at 10:00 UTC with target
        // 12:30, 45,000,000 − 36,000,000 gives +9,000,000 ms (+2:30). At 20:00 UTC with target
        // 15:00, −18,000,000 floorMods to 68,400,000, which is at least half a day, so it becomes
        // −18,000,000 (−5 h).
        long day = 24 * 3600_000L;
        long offset = Math.floorMod((hour * 60 + minute) * 60_000L - System.currentTimeMillis() % day, day);
        if (offset >= day / 2) {
            offset -= day;
        }
        // SimpleTimeZone with no daylight-saving rules keeps the offset fixed. The cast to int
        // holds because the offset is at most 12 hours.
        return new SimpleTimeZone((int) offset, "Test");
    }
}
