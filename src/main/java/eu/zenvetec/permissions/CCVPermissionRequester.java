/*
 * Turns a runtime permission request into an Observable that emits one Boolean and then completes.
 * On subscribe it reports an existing grant at once, launches CCVRequestPermissionActivity to ask
 * the system, or first shows a rationale Snackbar whose OK action launches that activity. The
 * activity reports back through onRequestPermissionsResult, which completes the stored subscriber.
 * Every request goes through the one instance from getInstance and shares its subscriber and
 * snackbar fields.
 */
package eu.zenvetec.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import rx.Observable;
import rx.Subscriber;

public class  CCVPermissionRequester {

    private static CCVPermissionRequester instance;
    /**
     * Holds the subscriber of the pending request and is cleared after one emission, so results
     * that arrive with no pending request are dropped.
     */
    private Subscriber<? super Boolean> subscriber;
    private Snackbar snackbar;

    public static CCVPermissionRequester getInstance() {
        if (instance == null) {
            instance = new CCVPermissionRequester();
        }

        return instance;
    }

    public boolean hasPermission(Context context, CCVPermission ccvPermission) {
        int rc = ActivityCompat.checkSelfPermission(context, ccvPermission.getAndroidPermissionName());
        return rc == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> requestPermission(final Activity activity, final View view, final CCVPermission ccvPermission, @StringRes final int rationaleMessage) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Stored before any branch, so a second subscription made before the first
                // finishes replaces it and the first never receives a value.
                CCVPermissionRequester.this.subscriber = subscriber;

                int rc = ActivityCompat.checkSelfPermission(activity, ccvPermission.getAndroidPermissionName());

                if (rc == PackageManager.PERMISSION_GRANTED) {
                    CCVPermissionRequester.this.completeWithGranted(true);
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, ccvPermission.getAndroidPermissionName())) {
                    // The platform reports that no rationale is needed both before the first ask
                    // and after the user chose not to be asked again, so both cases go straight to
                    // the system dialog.
                    CCVPermissionRequester.this.startRequestPermissionActivity(activity,ccvPermission);
                } else {
                    CCVPermissionRequester.this.showRequestPermissionSnackBar(activity,view,ccvPermission,rationaleMessage);
                }
            }
        });
    }

    private void showRequestPermissionSnackBar(final Activity activity, final View view, final CCVPermission ccvPermission, @StringRes final int rationaleMessage) {
        snackbar = Snackbar.make(view,rationaleMessage,Snackbar.LENGTH_INDEFINITE)
                .setAction(android.R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CCVPermissionRequester.this.startRequestPermissionActivity(activity,ccvPermission);
                    }
                })
                .setCallback(new Snackbar.Callback() {
                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        super.onDismissed(snackbar, event);
                        // Only a swipe reports false; pressing OK dismisses with the action event
                        // and leaves the subscriber waiting for the activity's result.
                        if (event == DISMISS_EVENT_SWIPE) {
                            completeWithGranted(false);
                        }
                    }
                });

        snackbar.show();
    }

    /**
     * A dismiss here uses the manual event rather than a swipe, so it does not complete a pending
     * subscriber.
     */
    public void dismissSnackBar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    private void startRequestPermissionActivity(Activity activity, CCVPermission ccvPermission) {
        Intent i = new Intent(activity, CCVRequestPermissionActivity.class);
        i.putExtras(CCVRequestPermissionActivity.createBundle(ccvPermission));
        activity.startActivity(i);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = false;

        // Only the first result is read, since each request asks for one permission; null or empty
        // results, as when the activity is left unanswered, count as not granted.
        if (grantResults != null && grantResults.length != 0) {
            granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }

        completeWithGranted(granted);
    }

    private void completeWithGranted(boolean granted) {
        if (subscriber != null) {
            subscriber.onNext(granted);
            subscriber.onCompleted();
            subscriber = null;
        }

        // Cleared even when there is no subscriber, so dismissSnackBar does nothing once a request
        // has finished.
        snackbar = null;
    }
}
