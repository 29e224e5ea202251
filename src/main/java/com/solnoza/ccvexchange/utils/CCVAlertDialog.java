/*
 * Shows two-button alert dialogs and reports the user's choice through an RxJava Action1 callback.
 */
package com.solnoza.ccvexchange.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import rx.functions.Action1;

public class CCVAlertDialog {
    /**
     * Uses the platform Yes and No strings as the button labels.
     */
    public static AlertDialog showYesNoDialog(Context context, @StringRes int title, @StringRes int message, Action1<Boolean> buttonsClickHandler) {
        return showDialog(context, title, message, android.R.string.yes, android.R.string.no, buttonsClickHandler);
    }

    public static AlertDialog showDialog(Context context, @StringRes int title, @StringRes int message,
                                         @StringRes int positiveButtonText, @StringRes int negativeButtonText,
                                         Action1<Boolean> buttonsClickHandler) {
        // The handler gets true for the positive button and false for the negative one; dismissing
        // the dialog another way, such as with back, does not call it.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, (dialog, which) -> buttonsClickHandler.call(true))
                .setNegativeButton(negativeButtonText, (dialog, which) -> buttonsClickHandler.call(false))
                .create();

        // Shown immediately, and returned so the caller can dismiss it.
        alertDialog.show();
        return alertDialog;
    }
}
