/*
 * Uses Application lifecycle callbacks to track which Activity is in front and how many are
 * started, which shows when the app enters and leaves the foreground. When the started count goes
 * from zero to one, it may start beacon monitoring and prompt to turn on Bluetooth, depending on
 * stored preferences. When the count drops back to zero, it clears the current Activity and stops
 * beacon ranging. The count is kept only if this instance is registered with the Application.
 */
package com.solnoza.ccvexchange.holders;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.solnoza.ccvexchange.beacons.CCVBeaconManager;
import com.solnoza.ccvexchange.helpers.CCVBeaconAlertHelper;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;

public class ActiveActivityHolder implements Application.ActivityLifecycleCallbacks {

    private static ActiveActivityHolder instance;
    /**
     * Counts Activities between onActivityStarted and onActivityStopped; zero means none is
     * visible. It is static, so every instance shares it.
     */
    private static int activeActivities = 0;
    private Activity currentActiveActivity;

    public static ActiveActivityHolder getInstance(){
        if(instance == null){
            instance = new ActiveActivityHolder();
        }
        return instance;
    }

    public Activity getCurrentActiveActivity(){
        return currentActiveActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.i("CCV", "ActiveActivityHolder: onActivityCreated," + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.i("CCV", "ActiveActivityHolder: onActivityStarted," + activity.getClass().getSimpleName());

        // This is checked before the increment, so the branch runs only for the first Activity
        // started after all were stopped. Monitoring needs beacons enabled and either a skipped
        // login or a stored user.
        if(activeActivities == 0){
            if(PreferencesHelper.getBeaconFunctionalityEnabled(activity) &&
                    (PreferencesHelper.getLoginSkipped(activity) || PreferencesHelper.getCurrentUser(activity) != null)){
                  CCVBeaconManager.getInstance().startMonitoring();
            }

            // The Bluetooth prompt does not depend on the beacon setting, only on a stored user or
            // a skipped login.
            if(PreferencesHelper.getCurrentUser(activity) != null || PreferencesHelper.getLoginSkipped(activity)) {
                CCVBeaconAlertHelper.getInstance().showTurnOnBluetoothMessageIfNeeded(activity);
            }
        }

        activeActivities++;
        currentActiveActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.i("CCV", "ActiveActivityHolder: onActivityResumed," + activity.getClass().getSimpleName());
        currentActiveActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.i("CCV", "ActiveActivityHolder: onActivityPaused," + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.i("CCV", "ActiveActivityHolder: onActivityStopped," + activity.getClass().getSimpleName());
        // When moving between Activities, Android starts the next one before stopping the
        // previous, so the count stays above zero. This branch therefore runs only when the app
        // leaves the foreground. Only ranging is stopped here; monitoring keeps running.
        activeActivities--;
        if(activeActivities == 0) {
            currentActiveActivity = null;
            if(CCVBeaconManager.getInstance().isRanging()){
                CCVBeaconManager.getInstance().stopRanging();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.i("CCV", "ActiveActivityHolder: onActivitySaveInstanceState, " + activity.getClass().getSimpleName());

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.i("CCV", "ActiveActivityHolder: ");
    }
}
