/*
 * Runs the login flow of a fresh install against JPurseStubServer and reads back the calls it
 * recorded and the users it stores. Every test first calls openScanPage, which builds home, waits
 * for device authentication, builds LoginActivity from the intent home started, and moves its
 * pager from the welcome page to the scan page. The card number then arrives either typed into a
 * dialog or as a QR code shown to the camera preview. Success tests hand LoginActivity's result to
 * home through the shadow's receiveResult. Error tests wait with idleUntil until a snackbar
 * appears, then check its text and the pager's page.
 */
package com.solnoza.ccvexchange;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solnoza.ccvexchange.activities.LoginActivity;
import com.solnoza.ccvexchange.jpurse.stub.JPurseStubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login with the visitor's card, typed or scanned, and the error paths of the card
 * lookup and the user form.
 */
public class LoginTest extends AppTestBase {

    /**
     * Page indexes of the login ViewPager, compared with getCurrentItem.
     */
    private static final int WELCOME_PAGE = 0;
    private static final int SCAN_PAGE = 1;
    private static final int FORM_PAGE = 2;

    /**
     * These are set by openScanPage, which every test calls first; the helper methods below read
     * them.
     */
    private MainActivity main;
    private Intent loginIntent;
    private LoginActivity login;

    @Test
    public void typedCardNumberLogsIn() {
        openScanPage();
        typeCardNumber("4006000001");
        completeLogin(1001, "4006000001", "Anna");
    }

    @Test
    public void scannedCardLogsIn() throws Exception {
        openScanPage();
        // The QR content is a URL that ends in the card number. The unknown-card test shows that a
        // bare number is also taken as a card.
        showQrCode(startCameraPreview(login), "https://cardservices.example/exchange/l/4006000002");
        completeLogin(1002, "4006000002", "Bram");
    }

    @Test
    public void unknownTypedCardShowsUserNotFoundAndStepsBack() {
        openScanPage();
        typeCardNumber("4006999999");
        // The lookup's answer comes after the click, so the test waits for the snackbar before
        // reading it.
        idleUntil(() -> snackbarText() != null);

        assertEquals(login.getString(R.string.jpurse_error_user_not_found), snackbarText());
        // An unknown typed card sends the pager back to the welcome page. An unknown scanned card
        // stays on the scan page.
        assertEquals(WELCOME_PAGE, pager().getCurrentItem());
    }

    @Test
    public void unknownScannedCardShowsUserNotFoundOnTheScanPage() throws Exception {
        openScanPage();
        showQrCode(startCameraPreview(login), "4006999999");
        idleUntil(() -> snackbarText() != null);

        assertEquals(login.getString(R.string.jpurse_error_user_not_found), snackbarText());
        assertEquals(SCAN_PAGE, pager().getCurrentItem());
    }

    @Test
    public void offlineShowsNoConnectionWithoutLookup() {
        openScanPage();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected active network makes the app report no connection. The check below shows
        // that no user lookup reached the stub.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        typeCardNumber("4006000001");
        idleUntil(() -> snackbarText() != null);

        assertEquals(login.getString(R.string.no_connection_message), snackbarText());
        assertFalse(JPurseStubServer.getCalls().contains("user/findUser"));
    }

    @Test
    public void invalidFormShowsFieldErrorsAndSendsNothing() {
        openScanPage();
        typeCardNumber("4006000001");
        idleUntil(() -> pager().getCurrentItem() == FORM_PAGE);

        // An address with nothing after the @ fails first, on the email field.
        field(R.id.text_input_layout_email).getEditText().setText("anna@");
        login.findViewById(R.id.button_submit).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(login.getString(R.string.invalid_email), String.valueOf(field(R.id.text_input_layout_email).getError()));

        field(R.id.text_input_layout_email).getEditText().setText("anna@bakkerij-jansen.example");
        // A first name of only a space counts as invalid. The email is valid now, so the error
        // moves to the first name.
        field(R.id.text_input_layout_firstname).getEditText().setText(" ");
        login.findViewById(R.id.button_submit).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(login.getString(R.string.invalid_firstname), String.valueOf(field(R.id.text_input_layout_firstname).getError()));

        // Neither failed submit sent an update, and the login screen stays open.
        assertFalse(JPurseStubServer.getCalls().contains("user/updateUser"));
        assertFalse(login.isFinishing());
    }

    /**
     * A fresh install: home opens the login flow, and "login" on the welcome page leads to the
     * scan page, with the camera allowed.
     */
    private void openScanPage() {
        giveCamera();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home authenticates the device with the stub before the login intent it started is read.
        idleUntil(() -> JPurseStubServer.getCalls().contains("authentication/authenticateDevice"));
        loginIntent = shadowOf(main).getNextStartedActivity();
        login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        // The welcome page's buttons have the platform's button style, with its minimum height
        assertTrue(((TextView) login.findViewById(R.id.button_login)).getMinHeight() > 0);
        // The welcome page's login button moves the pager to the scan page.
        login.findViewById(R.id.button_login).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(SCAN_PAGE, pager().getCurrentItem());
    }

    /**
     * The keyboard FAB of the scan page, the card number typed into its dialog, OK.
     */
    private void typeCardNumber(String cardNumber) {
        login.findViewById(R.id.fab).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText(cardNumber);
        // OK starts the card lookup.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * From the card lookup on: the form shows the user, a changed company is submitted, the server
     * has it, the login returns success, home shows the Account tile, the registration is tracked.
     */
    private void completeLogin(long userId, String cardNumber, String firstName) {
        idleUntil(() -> pager().getCurrentItem() == FORM_PAGE);
        // The form is filled from the looked-up user, so the first name matches the stub's record.
        assertEquals(firstName, field(R.id.text_input_layout_firstname).getEditText().getText().toString());

        // The company typed here ends up as the user's zone on the stub, as the assert after
        // submit checks.
        field(R.id.text_input_layout_company).getEditText().setText("Nieuw Bedrijf");
        login.findViewById(R.id.button_submit).performClick();
        // Login finishes itself after a successful submit.
        idleUntil(login::isFinishing);

        assertEquals("Nieuw Bedrijf", JPurseStubServer.getUser(userId).getZone());
        Intent result = shadowOf(login).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(result.getBooleanExtra(LoginActivity.EXTRA_LOGIN_SUCCESS, false));

        // Hands the result to home by hand. Home then shows the Account title on its bottom-right
        // tile.
        shadowOf(main).receiveResult(loginIntent, Activity.RESULT_OK, result);
        shadowOf(getMainLooper()).idle();
        TextView lastTile = main.findViewById(R.id.ccv_home_tile_bottom_right).findViewById(R.id.textview_title);
        assertEquals(main.getString(R.string.account), lastTile.getText().toString());

        // The registration hit is labelled with the card number that logged in.
        assertTrue(gaHits().stream().anyMatch(hit ->
                hit.contains("ec=Registration") && hit.contains("el=" + cardNumber)));
    }

    private ViewPager pager() {
        return (ViewPager) login.findViewById(R.id.viewPager);
    }

    private TextInputLayout field(int id) {
        return (TextInputLayout) login.findViewById(id);
    }

    private String snackbarText() {
        TextView text = login.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        // Null while no snackbar is shown, which is what the idleUntil conditions wait on.
        return text == null ? null : text.getText().toString();
    }
}
