/*
 * Holds the current beacon-capability state and pushes each change to the observers registered
 * through CCVBaseHolder. refreshState checks Bluetooth LE support first and, when asked, requests
 * coarse location permission. The permission result, together with whether Bluetooth is on, then
 * decides the final state. The state changes only through setState, which notifies every observer.
 */
package com.solnoza.ccvexchange.beacons;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.enums.IBeaconFunctionalityState;
import com.solnoza.ccvexchange.holders.CCVBaseHolder;
import com.solnoza.ccvexchange.holders.CCVBluetoothStateHolder;
import com.solnoza.ccvexchange.interfaces.IBeaconFunctionalityStateObserver;
import com.solnoza.ccvexchange.observers.DataObserver;

import eu.zenvetec.permissions.CCVPermission;
import eu.zenvetec.permissions.CCVPermissionRequester;

public class CCVIBeaconStateHolder extends CCVBaseHolder<IBeaconFunctionalityStateObserver> {


    /**
     * Stays UNKNOWN until refreshState finds no Bluetooth LE support or a permission result
     * arrives.
     */
    private IBeaconFunctionalityState state = IBeaconFunctionalityState.UNKNOWN;

    /**
     * Maps the permission result to a state: granted with Bluetooth on gives
     * CAN_DISCOVER_IBEACONS, granted with Bluetooth off gives BLUETOOTH_OFF, and denied gives
     * NO_LOCATION_PERMISSION.
     */
    private final DataObserver<Boolean> locationPermissionObserver = new DataObserver<Boolean>() {
        @Override
        public void onNext(Boolean permissionGranted) {

            if (permissionGranted) {
                Log.i("CCV", "CCVIBeaconStateHolder location PERMISSION_GRANTED");
                if (CCVBluetoothStateHolder.getInstance().isBluetoothOn()) {
                    setState(IBeaconFunctionalityState.CAN_DISCOVER_IBEACONS);
                } else {
                    setState(IBeaconFunctionalityState.BLUETOOTH_OFF);
                }
            } else {
                Log.i("CCV", "CCVIBeaconStateHolder location PERMISSION_DENIED");
                setState(IBeaconFunctionalityState.NO_LOCATION_PERMISSION);
            }
        }
    };

    public IBeaconFunctionalityState getState() {
        return state;
    }

    /**
     * Notifies observers on every call, even when the new state equals the old one.
     */
    private void setState(IBeaconFunctionalityState state) {
        this.state = state;
        notifyStateChanged();
    }


    public void notifyStateChanged() {
        // The observer list comes from CCVBaseHolder and is checked for null before it is used.
        if (observers != null) {
            for (IBeaconFunctionalityStateObserver observer : observers) {
                observer.onIBeaconFunctionalityStateChanged(state);
            }
        }
    }

    public void refreshState(Activity activity, boolean askForPermissionIfNeeded) {
        boolean isSupported = CCVBluetoothStateHolder.getInstance().isBTLESupported(activity);

        if (!isSupported) {
            setState(IBeaconFunctionalityState.BTLE_NOT_SUPPORTED);
        } else {
            // When Bluetooth LE is supported and no permission request is wanted, the state is
            // left as it was and no observer is notified.
            if (askForPermissionIfNeeded) {
                requestLocationPermission(activity);
            }
        }
    }

    public void requestLocationPermission(Activity activity) {
        // The activity's content root is passed to the requester along with the permission and its
        // message resource. The result reaches locationPermissionObserver through subscribe.
        View rootView = activity.findViewById(android.R.id.content);

        CCVPermissionRequester.getInstance().requestPermission(activity, rootView, CCVPermission.ACCESS_COARSE_LOCATION, R.string.location_permissoin_message).subscribe(locationPermissionObserver);
    }


}
