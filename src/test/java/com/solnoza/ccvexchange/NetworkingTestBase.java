package com.solnoza.ccvexchange;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solnoza.ccvexchange.activities.NetworkingActivity;
import com.solnoza.ccvexchange.fragments.networking.FavouriteContactsFragment;
import com.solnoza.ccvexchange.fragments.networking.VisitorsFragment;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.jpurse.stub.JPurseStubServer;
import com.solnoza.ccvexchange.models.ContactPerson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way into the networking screen and what its tests read off it.
 */
public abstract class NetworkingTestBase extends AppTestBase {

    /**
     * Stores the stand-in server's user as the logged-in user, as the login does.
     */
    static void logIn(long userId) {
        PreferencesHelper.setCurrentUser(RuntimeEnvironment.getApplication(), person(userId));
    }

    /**
     * Built from the user record the server holds for that id.
     */
    static ContactPerson person(long userId) {
        return ContactPerson.contactPersonFromUser(JPurseStubServer.getUser(userId));
    }

    /**
     * The home screen (login skipped unless a user is logged in), once the device has
     * authenticated.
     */
    static MainActivity openHome() {
        PreferencesHelper.setLoginSkipped(RuntimeEnvironment.getApplication(), true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns only after the server has received the device authentication call.
        idleUntil(() -> JPurseStubServer.getCalls().contains("authentication/authenticateDevice"));
        return main;
    }

    /**
     * Taps the networking tile and starts the screen it asks for.
     */
    static ActivityController<NetworkingActivity> openNetworking(MainActivity main) {
        // The home tile that opens the networking screen.
        main.findViewById(R.id.ccv_home_tile_center_right).performClick();
        return Robolectric.buildActivity(NetworkingActivity.class, nextStarted(main, NetworkingActivity.class)).setup();
    }

    /**
     * The networking screen with the visitors loaded.
     */
    static ActivityController<NetworkingActivity> openNetworkingWithVisitors() {
        ActivityController<NetworkingActivity> networking = openNetworking(openHome());
        RecyclerView visitors = tabList(networking.get(), 0);
        // Visitors load asynchronously; an empty adapter means they are not in yet.
        idleUntil(() -> visitors.getAdapter().getItemCount() > 0);
        return networking;
    }

    /**
     * The activity's next started intent for the class (the home may have started others).
     */
    static Intent nextStarted(Activity activity, Class<? extends Activity> expected) {
        Intent intent;
        // Each call consumes intents, skipping others on the way. Asking twice for the same start
        // fails the second time.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (expected.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(expected.getSimpleName() + " not started");
    }

    /**
     * The list on the page of the tab (0 visitors, 1 favourites).
     */
    static RecyclerView tabList(NetworkingActivity networking, int tab) {
        // Any tab but 0 means the favourites page.
        Class<?> page = tab == 0 ? VisitorsFragment.class : FavouriteContactsFragment.class;
        for (Fragment fragment : networking.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recyclerview);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /**
     * The list's rows as its adapter draws them, headers in brackets.
     */
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds every item into a fresh holder, so off-screen rows are read too, not only the
            // list's children.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView header = holder.itemView.findViewById(R.id.textview_title);
            // Only header rows have a title view, e.g. "[Bakkerij Jansen]".
            rows.add(header != null ? "[" + header.getText() + "]"
                    : ((TextView) holder.itemView.findViewById(R.id.textview_name)).getText().toString());
        }
        return rows;
    }

    /**
     * Scrolls the person's row into view and taps it.
     */
    static void clickRow(RecyclerView list, String name) {
        // The name must be a row; otherwise the position is -1 and no holder is found.
        int position = rows(list).indexOf(name);
        list.scrollToPosition(position);
        // Idling lays out the scrolled-to row so that it has a holder.
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Waits for the Snackbar with the message, letting the clock run so that one shown before it
     * goes away.
     */
    static void assertSnackbar(Activity activity, int message) {
        String expected = activity.getString(message);
        try {
            idleUntil(() -> {
                // Each poll runs the clock 100 ms, so an earlier Snackbar times out and the
                // expected one can show.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                return expected.equals(snackbarText(activity));
            });
        } catch (AssertionError e) {
            assertEquals(expected, snackbarText(activity));
        }
    }

    private static String snackbarText(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        // Null while no Snackbar is showing.
        return text == null ? null : text.getText().toString();
    }
}
