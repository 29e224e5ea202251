/*
 * Shows an alert that asks the user to grant coarse location permission, turn on Bluetooth, or
 * both, with wording chosen by which of the two is missing. It runs only on one fixed calendar day
 * and only until the user picks the don't-show-again button, whose choice is stored in
 * preferences. The singleton keeps the two flags set by showTurnOnBluetoothMessageIfNeeded so that
 * setupDialog can read them. The flags must therefore be set before the dialog is built.
 */
package com.solnoza.ccvexchange.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.holders.CCVBluetoothStateHolder;

import eu.zenvetec.permissions.CCVPermission;
import eu.zenvetec.permissions.CCVPermissionRequester;

import java.util.Calendar;
import java.util.Date;

public class CCVBeaconAlertHelper {

    /**
     * Created lazily; the dialog and flags on this single instance are shared by all callers.
     */
    private static CCVBeaconAlertHelper instance;
    private AlertDialog dialog;
    private boolean mustShowLocationMessage;
    private boolean mustShowBluetoothMessage;

    public static CCVBeaconAlertHelper getInstance() {
        if (instance == null) {
            instance = new CCVBeaconAlertHelper();
        }
        return instance;
    }

    public void showTurnOnBluetoothMessageIfNeeded(Context context) {
        // The opt-out flag and the date are checked first, so permission and Bluetooth state are
        // not read on any other day.
        if (PreferencesHelper.getDontShowBluetoothAlertAgain(context) || !isCCVExchangeToday()) return;
        mustShowLocationMessage = !CCVPermissionRequester.getInstance().hasPermission(context, CCVPermission.ACCESS_COARSE_LOCATION);
        mustShowBluetoothMessage = !CCVBluetoothStateHolder.getInstance().isBluetoothOn();
        // Nothing is shown when the permission is granted and Bluetooth is on.
        if (mustShowLocationMessage || mustShowBluetoothMessage) {
            setupDialog(context);
            if (!dialog.isShowing()) dialog.show();
        }
    }

    private void setupDialog(final Context context) {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    // Only the negative button has an effect. It stores the opt-out so that later
                    // calls return at the first check; the positive button just lets the dialog
                    // close.
                    case DialogInterface.BUTTON_POSITIVE:
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        PreferencesHelper.setDontShowBluetoothAlertAgain(context,true);
                        break;
                }
            }
        };

        int title = R.string.bluetooth_alert_title;
        int message = R.string.bluetooth_alert_message;
        // Example: with Bluetooth off and the permission missing, the dialog gets the combined
        // title and message; with Bluetooth on and the permission missing, the code falls through
        // to the location-only text. The else branch is reached only when the location flag alone
        // is true, because the caller builds no dialog when both flags are false.
        if (mustShowBluetoothMessage && mustShowLocationMessage) {
            title = R.string.location_permission_and_bluetooth_alert_title;
            message = R.string.location_permission_and_bluetooth_alert_message;
        }
        else if (mustShowBluetoothMessage) {
            title = R.string.bluetooth_alert_title;
            message = R.string.bluetooth_alert_message;
        }
        else {
            title = R.string.location_permission_alert_title;
            message = R.string.location_permission_alert_message;
        }

        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, dialogClickListener)
                .setNegativeButton(R.string.dont_show_again, dialogClickListener)
                .create();
    }

    /**
     * Compares today's date in the device's default time zone with one fixed day. Calendar.MONTH
     * counts from zero, so the month constant is one less than the usual month number.
     */
    private boolean isCCVExchangeToday() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        return day==19 & month==3 & year==2016;
    }
}
