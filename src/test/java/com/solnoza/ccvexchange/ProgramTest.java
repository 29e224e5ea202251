/*
 * Opens the programme from the home screen's top-right tile and checks the rows it shows and what
 * a tap on a row starts. openProgramme() skips the login and the beacon info and builds each
 * activity from the intent that the tap before it started. Started intents are read from the
 * application's shadow after the main looper has been drained. row() joins a row's title and
 * description views. The first test also checks the HTML page the item screen loads from the
 * English assets and the analytics screen view it records last. A tap on the customer cases row
 * starts the showcases screen instead of an item screen.
 */
package com.solnoza.ccvexchange;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnoza.ccvexchange.activities.ProgramActivity;
import com.solnoza.ccvexchange.activities.ProgramItemActivity;
import com.solnoza.ccvexchange.activities.ShowcasesActivity;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The programme list and what a tap on an item opens.
 */
public class ProgramTest extends AppTestBase {

    @Test
    public void programmeShowsTimesAndTranslatedNamesAndOpensTheTappedItem() {
        RecyclerView list = openProgramme();
        assertEquals("09:00 - 09:30 Reception", row(list, 0));
        assertEquals("09:30 - 10:00 Opening and welcome", row(list, 1));

        // getChildAt(1) is the second row only while the list shows its first rows from the top,
        // as it does right after opening.
        list.getChildAt(1).performClick();
        Intent intent = nextStarted();
        assertEquals(ProgramItemActivity.class.getName(), intent.getComponent().getClassName());
        // The click only queues the intent, so the item screen is built from it to see which page
        // it loads.
        ProgramItemActivity item = Robolectric.buildActivity(ProgramItemActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/data/html/en/programItem/opening_welkom/program-item-info.html",
                shadowOf((WebView) item.findViewById(R.id.webview)).getLastLoadedUrl());
        List<String> hits = gaHits();
        // The newest analytics hit is the item's screen view, labelled with the item's id.
        assertTrue(hits.get(hits.size() - 1).startsWith("Hit: screen=ProgramItem:opening_welkom {t=screenview"));
    }

    @Test
    public void klantcasesOpensTheShowcases() {
        RecyclerView list = openProgramme();
        assertEquals("10:00 - 11:00 Customer cases", row(list, 2));

        list.getChildAt(2).performClick();
        assertEquals(ShowcasesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Starts the app (login skipped) and taps the home's programme tile.
     */
    private static RecyclerView openProgramme() {
        PreferencesHelper.setLoginSkipped(RuntimeEnvironment.getApplication(), true);
        PreferencesHelper.setBeaconInfoShowedAtStartup(RuntimeEnvironment.getApplication(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ccv_home_tile_top_right).performClick();
        Intent intent = nextStarted();
        assertEquals(ProgramActivity.class.getName(), intent.getComponent().getClassName());
        ProgramActivity program = Robolectric.buildActivity(ProgramActivity.class, intent).setup().get();
        // Lays out the list before row() reads its child views.
        shadowOf(getMainLooper()).idle();
        return (RecyclerView) program.findViewById(R.id.recyclerview);
    }

    private static Intent nextStarted() {
        shadowOf(getMainLooper()).idle();
        // Returns null when no activity was started. The callers would then fail on
        // getComponent().
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String row(RecyclerView list, int position) {
        // The list position and the child index only agree while the top of the list is shown.
        View row = list.getChildAt(position);
        return ((TextView) row.findViewById(R.id.textview_title)).getText() + " "
                + ((TextView) row.findViewById(R.id.textview_description)).getText();
    }
}
