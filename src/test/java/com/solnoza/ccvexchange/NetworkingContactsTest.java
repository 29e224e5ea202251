/*
 * Tests a person's details, favourites and QR-code scanning on the networking screen, using the
 * helpers of NetworkingTestBase. A test logs in a user of JPurseStubServer, opens the home screen
 * and the networking screen with the visitors loaded, then taps a row or the FAB. It takes the
 * intent that the tap started and builds the next screen from it by hand. The camera helpers feed
 * QR codes to a scanner screen. The state that lasts from screen to screen is the current user and
 * the favourites in PreferencesHelper. JPurseStubServer's log of calls shows whether a scan
 * reached the server. Clearing the static instance of NetworkingDataProvider acts as a new start
 * of the app's process.
 */
package com.solnoza.ccvexchange;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.view.View;

import com.solnoza.ccvexchange.activities.ContactPersonActivity;
import com.solnoza.ccvexchange.activities.NetworkingActivity;
import com.solnoza.ccvexchange.activities.NetworkingAddContactActivity;
import com.solnoza.ccvexchange.activities.NetworkingScanActivity;
import com.solnoza.ccvexchange.dataprodiver.NetworkingDataProvider;
import com.solnoza.ccvexchange.fragments.networking.ContactPersonDetailsFragment;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.jpurse.stub.JPurseStubServer;
import com.solnoza.ccvexchange.models.ContactPerson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A person's details, favourites, and scanning visitors and contacts.
 */
public class NetworkingContactsTest extends NetworkingTestBase {

    @Test
    public void visitorDetailsAddToFavouritesListsThePersonThere() {
        // Carla Visser is this logged-in user, as ownDetailsOfferNoAdding shows.
        logIn(1003);
        ActivityController<NetworkingActivity> networking = openNetworkingWithVisitors();

        ContactPersonActivity details = openDetails(networking.get(), "Anna Jansen");
        assertEquals("Anna", field(details, R.id.text_input_layout_firstname));
        assertEquals("Bakkerij Jansen", field(details, R.id.text_input_layout_company));
        TextInputLayout firstName = (TextInputLayout) details.findViewById(R.id.text_input_layout_firstname);
        // TYPE_NULL means the field opens no keyboard, so a visitor's details can be read but not
        // edited here.
        assertEquals(InputType.TYPE_NULL, firstName.getEditText().getInputType());
        View add = details.findViewById(R.id.button_add_to_favourites);
        assertEquals(View.VISIBLE, add.getVisibility());

        add.performClick();
        // The snackbar confirms the favourite, and the button hides so the same person can't be
        // added twice.
        assertSnackbar(details, R.string.added_to_favourites);
        assertEquals(View.GONE, add.getVisibility());

        // Pauses and resumes the networking screen, as a return from the details screen would,
        // before its favourites page is read.
        networking.pause().resume();
        ((TabLayout) networking.get().findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        // rows() puts the company header in brackets before the people under it.
        assertEquals(List.of("[Bakkerij Jansen]", "Anna Jansen"), rows(tabList(networking.get(), 1)));
        // Once a favourite, the details offer no adding
        assertEquals(View.GONE, openDetails(networking.get(), "Anna Jansen").findViewById(R.id.button_add_to_favourites).getVisibility());
    }

    @Test
    public void ownDetailsOfferNoAdding() {
        logIn(1003);
        NetworkingActivity networking = openNetworkingWithVisitors().get();

        ContactPersonActivity details = openDetails(networking, "Carla Visser");

        assertEquals("Carla", field(details, R.id.text_input_layout_firstname));
        // The logged-in user's own row shows the details but no button to add.
        assertEquals(View.GONE, details.findViewById(R.id.button_add_to_favourites).getVisibility());
    }

    @Test
    public void scanningAVisitorShowsTheirDetailsAndOthersAreNotFound() throws Exception {
        giveCamera();
        NetworkingActivity networking = openNetworkingWithVisitors().get();
        // The visitors tab is the one selected when the screen opens, and its FAB starts the plain
        // scanner. addContactIntent() switches to the favourites tab to start the add-contact
        // scanner instead.
        networking.findViewById(R.id.fab).performClick();
        NetworkingScanActivity scanner = Robolectric.buildActivity(NetworkingScanActivity.class,
                nextStarted(networking, NetworkingScanActivity.class)).setup().get();
        // The returned camera is where showQrCode() puts the frames that the scanner decodes.
        Camera camera = startCameraPreview(scanner);

        // The test person is at the server but no visitor
        showQrCode(camera, "4006000006");
        assertSnackbar(scanner, R.string.jpurse_error_user_not_found);

        showQrCode(camera, "4006000002");
        // A found visitor's details replace the scanner's content, which is why the wait is on the
        // fragment in the content container and not on a new activity.
        idleUntil(() -> scanner.getSupportFragmentManager().findFragmentById(R.id.layout_content_container) instanceof ContactPersonDetailsFragment);
        assertEquals("Bram", field(scanner, R.id.text_input_layout_firstname));
    }

    @Test
    public void scanningAPersonsCodeAddsThemToFavourites() throws Exception {
        giveCamera();
        ActivityController<NetworkingActivity> networking = openNetworkingWithVisitors();
        NetworkingAddContactActivity addContact = openAddContact(networking.get());

        showQrCode(startCameraPreview(addContact), ContactPerson.QRCODE_CONTACT_PERSON_PREFIX + "4006000005");
        // After a successful lookup the add-contact screen finishes by itself. That is the signal
        // that the person was stored.
        idleUntil(addContact::isFinishing);

        assertTrue(JPurseStubServer.getCalls().contains("user/findUser"));
        // Pauses and resumes the screen so that the favourites page shows the new favourite.
        networking.pause().resume();
        assertEquals(List.of("[Adviesbureau Bakker]", "Eva Bakker"), rows(tabList(networking.get(), 1)));
    }

    @Test
    public void addContactScanRefusesOwnCodeFavouritesUnknownCodesAndOffline() throws Exception {
        giveCamera();
        logIn(1003);
        // Bram (user 1002) is already a favourite, so scanning his code below must be refused
        // before any lookup.
        PreferencesHelper.setFavouriteContacts(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(person(1002))));
        NetworkingAddContactActivity addContact = openAddContact(openNetworkingWithVisitors().get());
        Camera camera = startCameraPreview(addContact);

        // The first check is the code of the logged-in user.
        showQrCode(camera, ContactPerson.QRCODE_CONTACT_PERSON_PREFIX + "4006000003");
        assertSnackbar(addContact, R.string.networking_add_contact_own_qrcode_message);
        // A code without the contact prefix is still taken as the favourite's code here.
        showQrCode(camera, "4006000002");
        assertSnackbar(addContact, R.string.networking_add_contact_already_added_person);
        showQrCode(camera, ContactPerson.QRCODE_CONTACT_PERSON_PREFIX + "4006000099");
        assertSnackbar(addContact, R.string.jpurse_error_user_not_found);
        // Going offline is the last step, so that the lookups before it can still reach the
        // server.
        shadowOf((ConnectivityManager) addContact.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        showQrCode(camera, ContactPerson.QRCODE_CONTACT_PERSON_PREFIX + "4006000001");
        assertSnackbar(addContact, R.string.no_connection_message);

        // Only the unknown code was looked up
        assertEquals(1, Collections.frequency(JPurseStubServer.getCalls(), "user/findUser"));
    }

    @Test
    public void screensReopenedAfterARestartKeepTheStoredFavourites() throws Exception {
        giveCamera();
        logIn(1003);
        PreferencesHelper.setFavouriteContacts(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(person(1002))));
        NetworkingActivity networking = openNetworkingWithVisitors().get();
        // Taps Bram's row on the visitors tab and keeps the intent, so his details can be rebuilt
        // after the restart.
        clickRow(tabList(networking, 0), "Bram de Boer");
        Intent bram = nextStarted(networking, ContactPersonActivity.class);
        // Taken before the restart too, because after it no networking screen is open to start the
        // scanner.
        Intent addContact = addContactIntent(networking);

        // The app's process ends; the system brings back the screen that was on top
        ReflectionHelpers.setStaticField(NetworkingDataProvider.class, "instance", null);
        // Only the saved intent and the stored preferences are left, so the add-contact scanner
        // must work from them alone.
        NetworkingAddContactActivity scanner = Robolectric.buildActivity(NetworkingAddContactActivity.class, addContact).setup().get();
        showQrCode(startCameraPreview(scanner), ContactPerson.QRCODE_CONTACT_PERSON_PREFIX + "4006000005");
        idleUntil(scanner::isFinishing);
        List<String> stored = new ArrayList<>();
        for (ContactPerson favourite : PreferencesHelper.getFavouriteContacts(RuntimeEnvironment.getApplication())) {
            stored.add(favourite.getFirstName());
        }
        // The new favourite is added after the one stored before the restart, not in its place.
        assertEquals(List.of("Bram", "Eva"), stored);

        // A second restart before the details screen opens, so it can only know from the stored
        // favourites that Bram is one.
        ReflectionHelpers.setStaticField(NetworkingDataProvider.class, "instance", null);
        // Bram's details, rebuilt from their intent, offer no adding because he is a stored
        // favourite.
        assertEquals(View.GONE, Robolectric.buildActivity(ContactPersonActivity.class, bram).setup().get()
                .findViewById(R.id.button_add_to_favourites).getVisibility());
    }

    @Test
    public void leavingTheAddContactScannerBeforeTheAnswerStillAddsThePerson() throws Exception {
        giveCamera();
        ActivityController<NetworkingAddContactActivity> addContact = Robolectric.buildActivity(
                NetworkingAddContactActivity.class, addContactIntent(openNetworkingWithVisitors().get())).setup();
        // Reads the private userService of the scanner's content fragment, so the test can watch
        // its lookup task after the screen is gone.
        Object userService = ReflectionHelpers.getField(addContact.get().getSupportFragmentManager()
                .findFragmentById(R.id.layout_content_container), "userService");

        // The server answers only once the screen is gone
        synchronized (ReflectionHelpers.<Object>getStaticField(JPurseStubServer.class, "lock")) {
            // Inside this block the test holds JPurseStubServer's lock object. The scan starts the
            // lookup, and the screen is destroyed before the lock is released.
            showQrCode(startCameraPreview(addContact.get()), ContactPerson.QRCODE_CONTACT_PERSON_PREFIX + "4006000005");
            // A non-null task means the lookup has started before the screen is torn down.
            idleUntil(() -> ReflectionHelpers.getField(userService, "findUserAsyncTask") != null);
            addContact.pause().stop().destroy();
        }
        // The task field going back to null marks the end of the lookup, which now runs without a
        // screen.
        idleUntil(() -> ReflectionHelpers.getField(userService, "findUserAsyncTask") == null);

        // The person still ends up as the first stored favourite, though the screen that asked for
        // him is gone.
        assertEquals("Eva", PreferencesHelper.getFavouriteContacts(RuntimeEnvironment.getApplication()).get(0).getFirstName());
    }

    /**
     * The favourites tab's FAB, and the add-contact scanner it asks for.
     */
    private static NetworkingAddContactActivity openAddContact(NetworkingActivity networking) {
        return Robolectric.buildActivity(NetworkingAddContactActivity.class, addContactIntent(networking)).setup().get();
    }

    /**
     * Taps the favourites tab's FAB and returns the intent of the add-contact scanner it started.
     */
    private static Intent addContactIntent(NetworkingActivity networking) {
        ((TabLayout) networking.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Lets the tab change settle before the tap, so that the FAB starts the add-contact
        // scanner and not the visitors' plain scanner.
        shadowOf(getMainLooper()).idle();
        networking.findViewById(R.id.fab).performClick();
        // Skips any other activities the earlier steps started and fails if no add-contact scanner
        // was started.
        return nextStarted(networking, NetworkingAddContactActivity.class);
    }

    private static ContactPersonActivity openDetails(NetworkingActivity networking, String name) {
        // Runs pending layout first, so that the rows of the visitors list exist before one is
        // tapped.
        shadowOf(getMainLooper()).idle();
        clickRow(tabList(networking, 0), name);
        return Robolectric.buildActivity(ContactPersonActivity.class, nextStarted(networking, ContactPersonActivity.class)).setup().get();
    }

    private static String field(Activity activity, int inputLayoutId) {
        // Reads the text of the EditText inside the TextInputLayout with the given id.
        return ((TextInputLayout) activity.findViewById(inputLayoutId)).getEditText().getText().toString();
    }
}
