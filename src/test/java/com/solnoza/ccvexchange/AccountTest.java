/*
 * Robolectric tests of the account screen for a logged-in user taken from JPurseStubServer's user
 * 1001. openHome stores that user, waits for home to authenticate the device and taps the
 * bottom-right tile. Each test then builds AccountActivity from the intent home recorded, because
 * Robolectric records started activities but does not start them. The first test reads the name
 * and QR code, edits the profile against the server and tries both answers of the logout dialog.
 * The second cuts the network before the screen opens and checks that submitting sends no update.
 * Native graphics mode lets views draw real pixels for the QR decoder.
 */
package com.solnoza.ccvexchange;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solnoza.ccvexchange.activities.AccountActivity;
import com.solnoza.ccvexchange.activities.LoginActivity;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.jpurse.stub.JPurseStubServer;
import com.solnoza.ccvexchange.models.ContactPerson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screen of a logged-in visitor, editing the profile and logging out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest extends AppTestBase {

    @Test
    public void accountShowsUserEditsProfileAndLogsOut() throws Exception {
        MainActivity main = openHome();
        Intent accountIntent = shadowOf(main).getNextStartedActivity();
        // setup() brings the activity through create, start and resume to a visible state.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, accountIntent).setup().get();

        assertEquals("Anna Jansen", ((TextView) account.findViewById(R.id.textview_name)).getText().toString());
        // The QR code is read back from the drawn pixels, so this checks what the screen shows,
        // not just the text handed to the view.
        assertEquals("4006000001", decodeQrCode(account.findViewById(R.id.imageview_qrcode)));

        // edit profile: the form is filled from the server, the new last name and email go there and into the stored user
        account.findViewById(R.id.button_edit_profile).performClick();
        shadowOf(getMainLooper()).idle();
        TextInputLayout lastName = (TextInputLayout) account.findViewById(R.id.text_input_layout_lastname);
        // The form is filled from the server off the main thread, so the test waits for the loaded
        // last name before typing.
        idleUntil(() -> "Jansen".equals(lastName.getEditText().getText().toString()));
        lastName.getEditText().setText("de Vries");
        ((TextInputLayout) account.findViewById(R.id.text_input_layout_email)).getEditText().setText("anna@devries.example");
        account.findViewById(R.id.button_submit).performClick();
        // Waits until a name view is present and shows the updated full name.
        idleUntil(() -> account.findViewById(R.id.textview_name) != null
                && "Anna de Vries".equals(((TextView) account.findViewById(R.id.textview_name)).getText().toString()));
        // The server's record and the user kept in preferences must both hold the new last name
        // and email.
        assertEquals("de Vries", JPurseStubServer.getUser(1001).getLastname());
        assertEquals("de Vries", PreferencesHelper.getCurrentUser(account).getLastName());
        assertEquals("anna@devries.example", JPurseStubServer.getUser(1001).getEmail());
        assertEquals("anna@devries.example", PreferencesHelper.getCurrentUser(account).getEmail());

        // logout asks first: "no" stays, "yes" ends the account screen and home opens the login flow
        account.findViewById(R.id.button_logout).performClick();
        // The negative answer keeps the screen open; the logout button is then clicked again for
        // the positive answer.
        confirmDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(account.isFinishing());
        account.findViewById(R.id.button_logout).performClick();
        confirmDialog(DialogInterface.BUTTON_POSITIVE);
        // Robolectric does not pass a finished activity's result back, so it is handed to home by
        // hand, and home then starts the login screen.
        shadowOf(main).receiveResult(accountIntent, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileOpenedOfflineSendsNothingOnSubmit() {
        MainActivity main = openHome();
        // The network is removed after home has authenticated, so only the account screen sees no
        // connection.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        account.findViewById(R.id.button_edit_profile).performClick();
        shadowOf(getMainLooper()).idle();

        // The user is never loaded; the form filled by hand can't update anyone
        ((TextInputLayout) account.findViewById(R.id.text_input_layout_firstname)).getEditText().setText("Anna");
        ((TextInputLayout) account.findViewById(R.id.text_input_layout_lastname)).getEditText().setText("de Vries");
        ((TextInputLayout) account.findViewById(R.id.text_input_layout_email)).getEditText().setText("anna@devries.example");
        account.findViewById(R.id.button_submit).performClick();
        shadowOf(getMainLooper()).idle();

        // The call log shows that no update request went out, and the server's last name is
        // unchanged.
        assertFalse(JPurseStubServer.getCalls().contains("user/updateUser"));
        assertEquals("Jansen", JPurseStubServer.getUser(1001).getLastname());
    }

    /**
     * Logged in as Anna, as a finished login leaves it: the home once the device has authenticated,
     * with its Account tile tapped.
     */
    private static MainActivity openHome() {
        // Stores the user as a finished login would, before MainActivity starts and reads it.
        PreferencesHelper.setCurrentUser(RuntimeEnvironment.getApplication(),
                ContactPerson.contactPersonFromUser(JPurseStubServer.getUser(1001)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for device authentication lets home's startup work finish before the tile is
        // tapped.
        idleUntil(() -> JPurseStubServer.getCalls().contains("authentication/authenticateDevice"));
        main.findViewById(R.id.ccv_home_tile_bottom_right).performClick();
        return main;
    }

    private static void confirmDialog(int button) {
        // Idling first lets the dialog appear, and idling after the click lets its effects run.
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Draws the view as the screen shows it and reads the QR code in it.
     */
    private static String decodeQrCode(View view) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Opaque white under the view gives the reader a light background wherever the view draws
        // nothing.
        bitmap.eraseColor(0xFFFFFFFF);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white; decode throws when no code is
        // found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
