package com.solnoza.ccvexchange;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;

import com.solnoza.ccvexchange.activities.NetworkingActivity;
import com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.jpurse.stub.JPurseStubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The visitors tab of the networking screen and its search field.
 */
public class NetworkingVisitorsTest extends NetworkingTestBase {

    // Merchant 3's users without the test person, by company (none last), then by name
    private static final List<String> ALL_VISITORS = List.of(
            "[Adviesbureau Bakker]", "Eva Bakker",
            "[Bakkerij Jansen]", "Anna Jansen", "Carla Visser",
            "[Fietsenwinkel De Boer]", "Bram de Boer",
            "[Andere]", "Dirk Smit");

    @Test
    public void visitorsTabListsMerchantVisitorsGroupedByCompany() {
        NetworkingActivity networking = openNetworkingWithVisitors().get();

        assertEquals(ALL_VISITORS, rows(tabList(networking, 0)));
        assertEquals(1, listCalls());
    }

    @Test
    public void visitorsAreKeptForTheNextTimeAndPullToRefreshFetchesAgain() {
        MainActivity main = openHome();
        ActivityController<NetworkingActivity> first = openNetworking(main);
        idleUntil(() -> tabList(first.get(), 0).getAdapter().getItemCount() > 0);
        first.pause().stop().destroy();
        // A new start of the app: nothing is left in memory
        ReflectionHelpers.setStaticField(NetworkingDataProvider.class, "instance", null);

        NetworkingActivity networking = openNetworking(main).get();
        shadowOf(getMainLooper()).idle();
        assertEquals(ALL_VISITORS, rows(tabList(networking, 0)));
        assertEquals(1, listCalls());

        // The pull gesture ends in a view animation Robolectric doesn't run; its end hands over to
        // the listener the screen set on the refresh layout
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) networking.findViewById(R.id.swipe_refresh_layout);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        idleUntil(() -> listCalls() == 2);
        assertEquals(ALL_VISITORS, rows(tabList(networking, 0)));
    }

    @Test
    public void offlineVisitorsTabShowsNoConnectionMessage() {
        MainActivity main = openHome();
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        NetworkingActivity networking = openNetworking(main).get();

        assertSnackbar(networking, R.string.no_connection_message);
        assertEquals(0, tabList(networking, 0).getAdapter().getItemCount());
        assertEquals(0, listCalls());
    }

    @Test
    public void searchShowsMatchingPeopleOnBothTabsUnderTheirHeaders() {
        PreferencesHelper.setFavouriteContacts(RuntimeEnvironment.getApplication(),
                new ArrayList<>(List.of(person(1002), person(1004))));
        NetworkingActivity networking = openNetworkingWithVisitors().get();

        ((EditText) networking.findViewById(R.id.edittext_search)).setText("b");
        shadowOf(getMainLooper()).idle();

        // By last name, company, company and first name; Dirk Smit drops out with his header
        assertEquals(List.of("[Adviesbureau Bakker]", "Eva Bakker", "[Bakkerij Jansen]", "Anna Jansen", "Carla Visser",
                "[Fietsenwinkel De Boer]", "Bram de Boer"), rows(tabList(networking, 0)));
        assertEquals(List.of("[Fietsenwinkel De Boer]", "Bram de Boer"), rows(tabList(networking, 1)));
    }

    private static int listCalls() {
        return Collections.frequency(JPurseStubServer.getCalls(), "merchant/listUserByMerchant");
    }
}
