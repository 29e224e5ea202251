/*
 * Shows a switch that turns beacon discovery on or off, and a status text for the beacon
 * functionality state, both kept in line with a stored preference. setupViews registers the
 * fragment for Bluetooth and beacon state callbacks, then restores the switch from the preference.
 * Toggling the switch writes the preference and either starts monitoring or stops discovery.
 * Beacon state callbacks restart monitoring when discovery becomes possible and update the text
 * only while the preference is on. Bluetooth changes ask the manager to refresh using the switch's
 * value, and onDestroyView removes both observers.
 */
package com.solnoza.ccvexchange.fragments.beaconinfo;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;

import butterknife.Bind;
import butterknife.OnCheckedChanged;

import com.solnoza.ccvexchange.R;
import com.solnoza.ccvexchange.beacons.CCVBeaconManager;
import com.solnoza.ccvexchange.enums.IBeaconFunctionalityState;
import com.solnoza.ccvexchange.fragments.BaseFragment;
import com.solnoza.ccvexchange.helpers.PreferencesHelper;
import com.solnoza.ccvexchange.holders.CCVBluetoothStateHolder;
import com.solnoza.ccvexchange.interfaces.IBeaconFunctionalityStateObserver;
import com.solnoza.ccvexchange.views.TextViews.CCVBeaconFunctionalityStatusTextView;

/**
 * Fragment that displays beacon info
 */
public class BeaconInfoFragment extends BaseFragment implements IBeaconFunctionalityStateObserver, CCVBluetoothStateHolder.CCVBluetoothStateObserver {

    @Bind(R.id.switch_discover_beacons)
    SwitchCompat switchBeaconsEnabled;

    @Bind(R.id.textview_beacon_functionality_state)
    CCVBeaconFunctionalityStatusTextView textViewBeaconStatus;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_beacon_info;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates state each time the fragment resumes, passing false, whereas the switch
        // handler passes true.
        CCVBeaconManager.getInstance().refreshState(getActivity(), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in setupViews, so callbacks that touch the switch or text
        // view stop once the view is destroyed.
        CCVBluetoothStateHolder.getInstance().removeObserver(this);
        CCVBeaconManager.getInstance().getBeaconStateHelper().removeObserver(this);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Registered with each view and removed in onDestroyView, before the switch is set below,
        // so the state callbacks that setting it causes arrive here.
        CCVBluetoothStateHolder.getInstance().addObserver(this);
        CCVBeaconManager.getInstance().getBeaconStateHelper().addObserver(this);

        boolean beaconFunctionalityEnabled = PreferencesHelper.getBeaconFunctionalityEnabled(rootView.getContext());

        // If this changes the switch's state, the listener runs onBeaconsSwitchCheckedChanged,
        // which saves the same value back and starts monitoring or stops discovery.
        switchBeaconsEnabled.setChecked(beaconFunctionalityEnabled);
        // The text is set directly here because onIBeaconFunctionalityStateChanged never updates
        // it while the preference is off.
        if (!beaconFunctionalityEnabled) {
            textViewBeaconStatus.setState(IBeaconFunctionalityState.DISABLED);
        }
    }

    @OnCheckedChanged(R.id.switch_discover_beacons)
    public void onBeaconsSwitchCheckedChanged() {
        // Reads the switch itself, since the bound listener passes no checked value.
        boolean isEnabled = switchBeaconsEnabled.isChecked();
        // The preference is written before monitoring starts, so state callbacks that follow
        // already see the new value in their preference checks.
        PreferencesHelper.setBeaconFunctionalityEnabled(switchBeaconsEnabled.getContext(), isEnabled);

        if (isEnabled) {
            CCVBeaconManager.getInstance().startMonitoring();
            CCVBeaconManager.getInstance().refreshState(getActivity(), true);
        } else {
            CCVBeaconManager.getInstance().stopDiscoveringBeacons();
            // Set here because state callbacks skip the text while the preference is off.
            textViewBeaconStatus.setState(IBeaconFunctionalityState.DISABLED);
        }
    }

    @Override
    public void onIBeaconFunctionalityStateChanged(IBeaconFunctionalityState currentState) {

        // Monitoring is (re)started whenever discovery becomes possible while the preference is on.
        if (currentState == IBeaconFunctionalityState.CAN_DISCOVER_IBEACONS
                && PreferencesHelper.getBeaconFunctionalityEnabled(getContext())) {
            CCVBeaconManager.getInstance().startMonitoring();
            CCVBeaconManager.getInstance().refreshState(getActivity(), false);
        }

        // The null check covers a callback that arrives after unbind has cleared the field.
        if (PreferencesHelper.getBeaconFunctionalityEnabled(getContext()) && textViewBeaconStatus != null) {
            textViewBeaconStatus.setState(currentState);
        }
    }

    @Override
    public void onBluetoothStateChanged(Context context, boolean isBleEnabled) {
        // getActivity is null while the fragment is detached, and refreshState needs the activity.
        if (getActivity() != null) {
            CCVBeaconManager.getInstance().refreshState(getActivity(), switchBeaconsEnabled.isChecked());
        }
    }
}
