/*
 * Hosts the home screen and routes the user from it. On create it prepares the data provider and
 * opens login when no user is stored and login was not skipped. It then authenticates the merchant
 * device against the JPurse API, shows HomeFragment and registers a Bluetooth state receiver. As
 * the HomeFragmentListener it opens a separate activity for each home action, and it uses activity
 * results to refresh home after login or to restart login after logout. Notification extras,
 * whether on the launching intent or a later one, open local directions pages.
 */
package com.solnoza.ccvexchange;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.solnoza.ccvexchange.activities.AccountActivity;
import com.solnoza.ccvexchange.activities.BaseActivity;
import com.solnoza.ccvexchange.activities.BeaconInfoActivity;
import com.solnoza.ccvexchange.activities.LocationActivity;
import com.solnoza.ccvexchange.activities.LoginActivity;
import com.solnoza.ccvexchange.activities.NetworkingActivity;
import com.solnoza.ccvexchange.activities.ProgramActivity;
import com.solnoza.ccvexchange.activities.ShowcasesActivity;
import com.solnoza.ccvexchange.beacons.CCVBeaconManager;
import com.solnoza.ccvexchange.broadcastreceivers.BluetoothStateBroadcastReceiver;
import com.solnoza.ccvexchange.dataprodiver.CCVExchangeDataProvider;
import com.solnoza.ccvexchange.enums.GATrackingScreen;
import com.solnoza.ccvexchange.fragments.HomeFragment;
import com.solnoza.ccvexchange.fragments.html.LocalHtmlFragment;
import com.solnoza.ccvexchange.helpers.CCVFragmentBuilder;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.interfaces.HomeFragmentListener;
import com.solnoza.ccvexchange.jpurse.exceptions.HttpConnectionException;
import com.solnoza.ccvexchange.jpurse.listeners.AsyncCallbackListener;
import com.solnoza.ccvexchange.jpurse.sdk.AuthenticateDeviceResponse;
import com.solnoza.ccvexchange.jpurse.services.AuthService;
import com.solnoza.ccvexchange.models.ContactPerson;
import com.solnoza.ccvexchange.utils.AssetsUtils;

import javax.inject.Inject;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.UpdateManager;

public class MainActivity extends BaseActivity implements HomeFragmentListener {

    private static final String PROGRAM_HTML_FILE_PATH_IN_ASSETS = "data/html/nl/day-program.html";
    private BluetoothStateBroadcastReceiver bluetoothStateBroadcastReceiver;
    /**
     * Set when onCreate launches login, so that the following onResume does not also open the
     * beacon info screen.
     */
    private boolean loginStartedInOnCreate = false;

    /**
     * These request codes let onActivityResult tell a login result apart from an account-screen
     * result.
     */
    private static final int LOGIN_REQUEST = 1;
    private static final int ACCOUNT_REQUEST = 2;

    /**
     * The string value under this extra key picks a directions page in
     * handleNewIntentForCCVNotificationId.
     */
    public static final String EXTRA_CCV_NOTIFICATION_ID = "ccvNotificationId";

    /**
     * Filled through MainActivity's inject adapter. setupJPurseRestClient uses it during onCreate,
     * so injection must already have happened by then.
     */
    @Inject
    protected AuthService authService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CCVExchangeDataProvider.getInstance().setup(this);

        // Login is started only when no user is stored and skipping was not chosen earlier. Home
        // is still shown underneath the login activity.
        if (PreferencesHelper.getCurrentUser(this) == null && !PreferencesHelper.getLoginSkipped(this)) {
            startLogin();
            loginStartedInOnCreate = true;
        }

        setupJPurseRestClient();

        showHome();

        // This handles a start from a notification. onNewIntent handles the same extra when the
        // activity already exists.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_CCV_NOTIFICATION_ID)) {
                handleNewIntentForCCVNotificationId(bundle.getString(EXTRA_CCV_NOTIFICATION_ID));
            }
        }

        bluetoothStateBroadcastReceiver = new BluetoothStateBroadcastReceiver();
        // Registered here and unregistered in onDestroy, so the receiver gets Bluetooth state
        // changes for as long as this activity lives.
        registerReceiver(bluetoothStateBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    protected void onResume() {
        super.onResume();

        CCVBeaconManager.getInstance().refreshState(this, false);

        checkForCrashes();

        // The beacon info screen opens once, because the preference is set right after scheduling
        // it. For example, on a first launch with a stored user the flag and the preference are
        // both false, so the screen opens a second later; on later launches the preference is true
        // and nothing opens.
        if (!loginStartedInOnCreate && !PreferencesHelper.getBeaconInfoShowedAtStartup(this)) {
            showBeaconInfoAfterDelay();
            PreferencesHelper.setBeaconInfoShowedAtStartup(this, true);
        }

        // The flag is cleared after this first resume, so a later resume, such as returning from
        // login, can show the beacon info.
        if (loginStartedInOnCreate) {
            loginStartedInOnCreate = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bluetoothStateBroadcastReceiver != null) {
            unregisterReceiver(bluetoothStateBroadcastReceiver);
        }
    }

    private void checkForCrashes() {
        CrashManager.register(this);
    }

    private void checkForUpdates() {
        UpdateManager.register(this);
    }

    private void unregisterManagers() {
        UpdateManager.unregister();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_CCV_NOTIFICATION_ID)) {
                handleNewIntentForCCVNotificationId(bundle.getString(EXTRA_CCV_NOTIFICATION_ID));
            }
        }
    }

    /**
     * Only the two listed ids open a page; any other id leaves fragment null and nothing is shown.
     * The page is added to the back stack so that Back returns to the home content.
     */
    private void handleNewIntentForCCVNotificationId(String ccvNotificationId) {
        LocalHtmlFragment fragment = null;
        if (ccvNotificationId.equals("notification_directions_public_transport_2017")) {
            String localUrl = AssetsUtils.getPublicTransportHtmlFilePath();
            fragment = LocalHtmlFragment.newInstance(localUrl, GATrackingScreen.LOCATION_PUBLIC_TRANSPORT);
        } else if (ccvNotificationId.equals("notification_directions_parking_2017")) {
            String localUrl = AssetsUtils.getParkingHtmlFilePath();
            fragment = LocalHtmlFragment.newInstance(localUrl, GATrackingScreen.LOCATION_PARKING);
        }

        if (fragment != null) {
            CCVFragmentBuilder.with(this)
                    .setLayoutContainer(R.id.layout_content_container)
                    .setFragment(fragment)
                    .setAddToBackStack(true)
                    .commit();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean hasDaggerInjection() {
        return true;
    }

    /**
     * Passes the merchant username, password, device serial number and API base URL from
     * BuildConfig to AuthService. Authentication then runs asynchronously and reports back through
     * the listener.
     */
    private void setupJPurseRestClient() {
        AuthService.AuthServiceInput input = authService.createInput(
                BuildConfig.JPURSE_MERCHANT_USERNAME, BuildConfig.JPURSE_MERCHANT_PASSWORD, BuildConfig.JPURSE_MERCHANT_DEVICE_SERIALNUMBER,
                BuildConfig.JPURSE_API_BASE_URL);

        authService.executeAuthenticate(input, new AsyncCallbackListener<AuthenticateDeviceResponse>() {
            @Override
            public void onSuccess(AuthenticateDeviceResponse authResult) {

            }

            @Override
            public void onError(Throwable error) {
                if (error instanceof HttpConnectionException) {

                }
            }

            // Called when the authentication task was not started; this only writes a log line.
            @Override
            public void onTaskNotStarted() {
                Log.i("CCV", "onTaskNotStarted");
            }
        });
    }

    private void showBeaconInfoAfterDelay() {
        // Posted on the main looper so that the activity start runs on the UI thread about 1000 ms
        // after resume.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onShowBeaconsInfo();
            }
        }, 1000);
    }

    private void showHome() {
        CCVFragmentBuilder.with(this)
                .setLayoutContainer(R.id.layout_content_container)
                .setFragmentClass(HomeFragment.class)
                .commit();
    }

    private void refreshHome() {
        // If the lookup finds no HomeFragment, nothing is refreshed.
        HomeFragment homeFragment = (HomeFragment) getFragmentOffClass(HomeFragment.class);
        if (homeFragment != null) {
            homeFragment.refresh();
        }
    }

    private void startLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, LOGIN_REQUEST);
    }

    /**
     * Opens the same LoginActivity with the login request code, so its result is handled like a
     * login and refreshes home.
     */
    private void startLogout() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, LOGIN_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A login result refreshes home only on RESULT_OK. An account result restarts login only
        // when its "logout" extra is true.
        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                boolean loginSuccess = data.getBooleanExtra("loginSuccess", false);
                if (data.hasExtra("contactPerson")) {
                    Gson gson = new Gson();
                    String contactPersonJson = data.getStringExtra("contactPerson");
                    ContactPerson contactPerson = gson.fromJson(contactPersonJson, ContactPerson.class);
                }
                refreshHome();
            }
        } else if (requestCode == ACCOUNT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                boolean logout = data.getBooleanExtra("logout", false);
                if (logout) {
                    startLogout();
                }
            }
        }
    }

    @Override
    public void onShowShowcases() {
        Intent intent = new Intent(this, ShowcasesActivity.class);
        startActivity(intent);
    }

    @Override
    public void onShowProgram() {
        Intent intent = new Intent(this, ProgramActivity.class);
        startActivity(intent);
    }

    @Override
    public void onShowLocation() {
        Intent intent = new Intent(this, LocationActivity.class);
        startActivity(intent);
    }

    @Override
    public void onShowNetworking() {
        Intent intent = new Intent(this, NetworkingActivity.class);
        startActivity(intent);
    }

    @Override
    public void onShowBeaconsInfo() {
        Intent intent = new Intent(this, BeaconInfoActivity.class);
        startActivity(intent);
    }

    /**
     * Started for a result so that a logout chosen in the account screen comes back through
     * onActivityResult.
     */
    @Override
    public void onShowAccount() {
        Intent intent = new Intent(this, AccountActivity.class);
        startActivityForResult(intent, ACCOUNT_REQUEST);
    }

    @Override
    public void onLogIn() {
        startLogin();
    }
}
