/*
 * Tests the showcase flow end to end under Robolectric by driving real activities with taps and
 * reading the views, the WebView shadow and the log. openShowcases and startNext chain the
 * activities: each click records an intent, the main looper is idled, and the next activity is
 * built from that intent. Each test first stores a current user or a skipped login, because
 * MainActivity reads that when it starts. The keep-me-in-touch tests clear the log before
 * following the link, so only what that tap logs is checked.
 */
package com.solnoza.ccvexchange;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solnoza.ccvexchange.activities.ShowcaseDetailActivity;
import com.solnoza.ccvexchange.activities.ShowcasesActivity;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.models.ContactPerson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The showcase list, its product pages with the keep-me-in-touch link, and the
 * showcase QR scan.
 */
public class ShowcasesTest extends AppTestBase {

    @Test
    @Config(qualifiers = "nl")
    public void tappedShowcaseOpensDutchPageWhoseKeepMeInTouchTracksTheUser() {
        // The Gson JSON sets only firstName and jpurseIdentifier on the ContactPerson. This must
        // happen before openShowcases starts MainActivity.
        PreferencesHelper.setCurrentUser(RuntimeEnvironment.getApplication(),
                new Gson().fromJson("{\"firstName\":\"Anna\",\"jpurseIdentifier\":\"1001\"}", ContactPerson.class));
        ShowcasesActivity showcases = openShowcases();
        RecyclerView list = (RecyclerView) showcases.findViewById(R.id.recyclerview);
        // The titles come in adapter order, so child 1 below is "Mobile Payments".
        assertEquals(List.of("Smart Terminal", "Mobile Payments", "Cloud Checkout", "Loyalty Platform"), texts(list));

        list.getChildAt(1).performClick();
        ShowcaseDetailActivity page = startNext(ShowcaseDetailActivity.class);
        WebView webView = (WebView) page.findViewById(R.id.webview);
        assertEquals("file:///android_asset/data/html/nl/products/mobile_payments/product-info.html",
                shadowOf(webView).getLastLoadedUrl());

        ShadowLog.clear();
        followKeepMeInTouch(webView);
        assertTrue(texts(page.getWindow().getDecorView()).contains(page.getString(R.string.product_detail_keep_me_in_touch_message)));
        // The hit's parameters keep insertion order, so this substring only matches if the action
        // is set right before the label.
        assertTrue(gaHits().stream().anyMatch(hit -> hit.contains("ea=KeepMeInTouch, el=mobile_payments")));
    }

    @Test
    public void keepMeInTouchOnEnglishPageAsksToLogInWhenNotLoggedIn() {
        // A skipped login means no current user, which is what gives the not-logged-in message
        // below.
        PreferencesHelper.setLoginSkipped(RuntimeEnvironment.getApplication(), true);
        ShowcasesActivity showcases = openShowcases();
        ((RecyclerView) showcases.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        ShowcaseDetailActivity page = startNext(ShowcaseDetailActivity.class);
        WebView webView = (WebView) page.findViewById(R.id.webview);
        assertEquals("file:///android_asset/data/html/en/products/smart_terminal/product-info.html",
                shadowOf(webView).getLastLoadedUrl());

        ShadowLog.clear();
        followKeepMeInTouch(webView);
        assertTrue(texts(page.getWindow().getDecorView()).contains(page.getString(R.string.product_detail_keep_me_in_touch_not_logged_in_message)));
        assertFalse(gaHits().stream().anyMatch(hit -> hit.contains("KeepMeInTouch")));
        // The link must not open another screen, such as a login, when the user is not logged in.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void scannedShowcaseCodeOpensItsProductPage() throws Exception {
        PreferencesHelper.setLoginSkipped(RuntimeEnvironment.getApplication(), true);
        giveCamera();
        ShowcasesActivity showcases = openShowcases();
        showcases.findViewById(R.id.fab).performClick();
        // The code after "exchange-showcase-" names the product folder, so cloud_checkout must
        // open .../products/cloud_checkout/....
        showQrCode(startCameraPreview(showcases), "exchange-showcase-cloud_checkout");

        // This one-element array holds the intent the lambda sees. getNextStartedActivity removes
        // what it returns, so a second call would give null.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(showcases).getNextStartedActivity()) != null);
        ShowcaseDetailActivity page = Robolectric.buildActivity(ShowcaseDetailActivity.class, next[0]).setup().get();
        assertEquals("file:///android_asset/data/html/en/products/cloud_checkout/product-info.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void unknownQrCodeSaysInvalidAndOpensNothing() throws Exception {
        PreferencesHelper.setLoginSkipped(RuntimeEnvironment.getApplication(), true);
        giveCamera();
        ShowcasesActivity showcases = openShowcases();
        showcases.findViewById(R.id.fab).performClick();
        // The code has the valid prefix but an unknown product, so only the message and no page
        // should follow.
        showQrCode(startCameraPreview(showcases), "exchange-showcase-espresso_machine");

        idleUntil(() -> texts(showcases.getWindow().getDecorView()).contains(showcases.getString(R.string.invalid_qrcode)));
        assertNull(shadowOf(showcases).getNextStartedActivity());
    }

    /**
     * Starts the app (no login asked) and taps the home's showcases tile.
     */
    private static ShowcasesActivity openShowcases() {
        // The flag is stored before MainActivity is built, so it is already set when the activity
        // starts.
        PreferencesHelper.setBeaconInfoShowedAtStartup(RuntimeEnvironment.getApplication(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ccv_home_tile_top_left).performClick();
        return startNext(ShowcasesActivity.class);
    }

    private static <T extends Activity> T startNext(Class<T> activityClass) {
        // Idling first runs the click's posted work, so the startActivity it leads to has been
        // recorded.
        shadowOf(getMainLooper()).idle();
        // Asking the application means the caller does not have to say which activity started the
        // intent. If no intent was started, intent is null and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // This runs work posted during setup, such as the list layout or the page load, before the
        // caller inspects views.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Taps the page's relative keep-me-in-touch link: the WebView asks its client about the
     * resolved URL.
     */
    private static void followKeepMeInTouch(WebView webView) {
        String page = shadowOf(webView).getLastLoadedUrl();
        // For example, ".../nl/products/mobile_payments/product-info.html" keeps everything up to
        // the last '/' and becomes ".../nl/products/mobile_payments/keep-me-in-touch".
        String link = page.substring(0, page.lastIndexOf('/') + 1) + "keep-me-in-touch";
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Collects the text depth-first in child order. TextView subclasses such as Button count too,
     * and any other leaf view adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
