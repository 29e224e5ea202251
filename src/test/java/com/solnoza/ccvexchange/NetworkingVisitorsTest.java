/*
 * Tests the visitors tab of the networking screen: loading, storing, refreshing, going offline,
 * searching and a failing server. ALL_VISITORS is the full list that rows() is expected to read
 * after each load. listCalls() counts the list requests that JPurseStubServer recorded, which
 * tells a list loaded from storage apart from one fetched again. refresh() stands in for the pull
 * gesture by calling the refresh listener directly. The userService and restClient of
 * NetworkingDataProvider are reached through reflection, so that a test can change a user on the
 * server or point the client at another base URL.
 */
package com.solnoza.ccvexchange;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.solnoza.ccvexchange.activities.NetworkingActivity;
import com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.jpurse.rest.RestClient;
import com.solnoza.ccvexchange.jpurse.sdk.UserVO;
import com.solnoza.ccvexchange.jpurse.stub.JPurseStubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
        // Opening the screen asks the server for the list once.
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

        // Opens the screen again from the same home screen, with the provider cleared.
        NetworkingActivity networking = openNetworking(main).get();
        shadowOf(getMainLooper()).idle();
        assertEquals(ALL_VISITORS, rows(tabList(networking, 0)));
        // Still one call: after the restart the list came from what was stored, not from the
        // server.
        assertEquals(1, listCalls());

        refresh(networking);
        // A refresh always asks the server again, which brings the count to 2.
        idleUntil(() -> listCalls() == 2);
        assertEquals(ALL_VISITORS, rows(tabList(networking, 0)));
    }

    @Test
    public void offlineVisitorsTabShowsNoConnectionMessage() {
        MainActivity main = openHome();
        // Offline before the screen opens.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        NetworkingActivity networking = openNetworking(main).get();

        assertSnackbar(networking, R.string.no_connection_message);
        assertEquals(0, tabList(networking, 0).getAdapter().getItemCount());
        // Offline, no request is sent at all, and the list stays empty.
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
        // Of the two stored favourites, only Bram matches "b". The other one drops out together
        // with their header.
        assertEquals(List.of("[Fietsenwinkel De Boer]", "Bram de Boer"), rows(tabList(networking, 1)));
    }

    @Test
    public void refreshWhileSearchingShowsTheMatchesOnScreen() {
        NetworkingActivity networking = openNetworkingWithVisitors().get();
        ((EditText) networking.findViewById(R.id.edittext_search)).setText("eva");
        shadowOf(getMainLooper()).idle();
        // Meanwhile Eva changes her name on her own phone
        UserVO eva = JPurseStubServer.getUser(1005);
        eva.setLastname("Bakker-Smit");
        // Changes Eva's name through the app's own rest client, as her phone would, so the server
        // now holds the new last name.
        ReflectionHelpers.<RestClient>getField(ReflectionHelpers.getField(NetworkingDataProvider.getInstance(), "userService"),
                "restClient").updateUser(eva);

        refresh(networking);
        RecyclerView list = tabList(networking, 0);
        // Waits until the adapter holds the new name. The list on screen can still show old rows
        // at that point.
        idleUntil(() -> rows(list).contains("Eva Bakker-Smit"));
        // Lets a second of the clock run so that the list can finish laying out its rows.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The rows the list shows, not only those its adapter holds
        List<String> shown = new ArrayList<>();
        // Reads the list's child views, that is the rows actually laid out, not the adapter's
        // items as rows() does.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.textview_name);
            // A child without a name view is taken as a header row.
            shown.add(name != null ? name.getText().toString()
                    : "[" + ((TextView) list.getChildAt(i).findViewById(R.id.textview_title)).getText() + "]");
        }
        assertEquals(List.of("[Adviesbureau Bakker]", "Eva Bakker-Smit"), shown);
    }

    @Test
    public void serverErrorOnRefreshKeepsTheVisitors() {
        NetworkingActivity networking = openNetworkingWithVisitors().get();
        // The server answers 404 under another base path
        Object userService = ReflectionHelpers.getField(NetworkingDataProvider.getInstance(), "userService");
        RestClient restClient = ReflectionHelpers.getField(userService, "restClient");
        // The new base URL sends the next list request under another path.
        ReflectionHelpers.setField(restClient, "url", BuildConfig.JPURSE_API_BASE_URL + "/rest/gone");

        refresh(networking);
        // The list task field going back to null marks the end of the failed request.
        idleUntil(() -> ReflectionHelpers.getField(userService, "listUserAsyncTask") == null);
        // The call is recorded under the changed path, which shows the request was sent there.
        assertTrue(JPurseStubServer.getCalls().contains("gone/rest/merchant/listUserByMerchant"));
        assertEquals(ALL_VISITORS, rows(tabList(networking, 0)));

        // The failed answer left the connection free for the next call
        ReflectionHelpers.setField(restClient, "url", BuildConfig.JPURSE_API_BASE_URL);
        refresh(networking);
        // The failed call was recorded under another path, so a count of 2 here means the first
        // load plus this refresh.
        idleUntil(() -> listCalls() == 2);
        assertEquals(ALL_VISITORS, rows(tabList(networking, 0)));
    }

    /**
     * The pull gesture ends in a view animation Robolectric doesn't run; its end hands over to the
     * listener the screen set on the refresh layout.
     */
    private static void refresh(NetworkingActivity networking) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) networking.findViewById(R.id.swipe_refresh_layout);
        // mListener is a private field of the support library's SwipeRefreshLayout, read through
        // reflection. If that field is renamed, this call fails.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    private static int listCalls() {
        // Collections.frequency counts exact matches only, so a call recorded under another base
        // path is not counted.
        return Collections.frequency(JPurseStubServer.getCalls(), "merchant/listUserByMerchant");
    }
}
